/*
 * Creates the JDBC security realm from the runtime configuration held in the static Config field
 * and publishes it in the startup context under proxykey121. The domain-building step reads that
 * key and adds the realm as pim_jdbc, so this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.jdbc.JdbcRecorder;
import io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ElytronSecurityJdbcProcessor$configureJdbcRealmAuthConfig_173765586 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronSecurityJdbcProcessor.configureJdbcRealmAuthConfig");
        deploy_0(context, new Object[2]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[1] = Config.JdbcSecurityRealmRuntimeConfig;
        methodContext[0] = new JdbcRecorder();
        Object runtimeConfig = methodContext[1];
        context.putValue("proxykey121", ((JdbcRecorder) methodContext[0]).createRealm((JdbcSecurityRealmRuntimeConfig) runtimeConfig));
    }
}
