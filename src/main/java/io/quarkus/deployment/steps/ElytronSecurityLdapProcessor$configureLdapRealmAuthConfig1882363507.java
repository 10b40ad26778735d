/*
 * Creates the LDAP security realm from the runtime configuration held in the static Config field
 * and publishes it in the startup context under proxykey117. The domain-building step reads that
 * key and adds the realm as pim_ldap, so this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.ldap.LdapRecorder;
import io.quarkus.elytron.security.ldap.config.LdapSecurityRealmRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ElytronSecurityLdapProcessor$configureLdapRealmAuthConfig1882363507 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronSecurityLdapProcessor.configureLdapRealmAuthConfig");
        deploy_0(context, new Object[2]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[1] = Config.LdapSecurityRealmRuntimeConfig;
        methodContext[0] = new LdapRecorder();
        Object runtimeConfig = methodContext[1];
        context.putValue("proxykey117", ((LdapRecorder) methodContext[0]).createRealm((LdapSecurityRealmRuntimeConfig) runtimeConfig));
    }
}
