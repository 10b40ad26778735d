/*
 * Runs the realm load task that the properties-file step stored under proxykey62, through the
 * recorder's runLoadTask, so that step must already have run because this one only reads the key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ElytronDeploymentProcessor$loadRealm_1854033922 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronDeploymentProcessor.loadRealm");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[0] = new ElytronRecorder();
        Object loadTask = context.getValue("proxykey62");
        ((ElytronRecorder) methodContext[0]).runLoadTask((Runnable) loadTask);
    }
}
