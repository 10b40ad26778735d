/*
 * Assembles the security domain at startup from three realms that other steps leave in the shared
 * startup context. The properties-file realm (proxykey60) seeds a builder named pim_file, stored
 * under proxykey131. The LDAP realm (proxykey117) and JDBC realm (proxykey121) are then added as
 * pim_ldap and pim_jdbc. The finished domain goes under proxykey132, so the steps that fill the
 * three realm keys must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ElytronDeploymentProcessor$build_1720347412 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronDeploymentProcessor.build");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[0] = new ElytronRecorder();
        Object fileRealm = context.getValue("proxykey60");
        context.putValue("proxykey131", ((ElytronRecorder) methodContext[0]).configureDomainBuilder("pim_file", (RuntimeValue) fileRealm));
        ElytronRecorder elytronRecorder = (ElytronRecorder) methodContext[0];
        Object builder = context.getValue("proxykey131");
        Object realm = context.getValue("proxykey117");
        elytronRecorder.addRealm((RuntimeValue) builder, "pim_ldap", (RuntimeValue) realm);
        // Each addRealm reads the builder back from proxykey131, so both realms land on the one
        // builder that configureDomainBuilder stored.
        builder = context.getValue("proxykey131");
        realm = context.getValue("proxykey121");
        elytronRecorder.addRealm((RuntimeValue) builder, "pim_jdbc", (RuntimeValue) realm);
        Object modifiableDomainBuilder = context.getValue("proxykey131");
        context.putValue("proxykey132", ((ElytronRecorder) methodContext[0]).buildDomain((RuntimeValue) modifiableDomainBuilder));
    }
}
