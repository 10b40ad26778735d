/*
 * Hands the security domain stored under proxykey132 to the recorder, together with the bean
 * container stored under proxykey110, so the identity provider uses that domain. This step only
 * reads those keys, so the domain-building step must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ElytronDeploymentProcessor$identityManager_1083663394 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronDeploymentProcessor.identityManager");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[0] = new ElytronRecorder();
        Object beanContainer = context.getValue("proxykey110");
        Object domain = context.getValue("proxykey132");
        ((ElytronRecorder) methodContext[0]).setDomainForIdentityProvider((BeanContainer) beanContainer, (RuntimeValue) domain);
    }
}
