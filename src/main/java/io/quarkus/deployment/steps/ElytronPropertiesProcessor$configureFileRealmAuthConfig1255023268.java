/*
 * Fills in a properties-file realm configuration: realm pim_file, enabled, plain-text passwords,
 * users from users.properties and roles from roles.properties. It creates the realm and stores it
 * under proxykey60, then stores a load task for that realm under proxykey62. Later startup steps
 * read these keys to add the realm to the domain and to run the load.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.runtime.ElytronPropertiesFileRecorder;
import io.quarkus.elytron.security.runtime.PropertiesRealmConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import lombok.SneakyThrows;

public class ElytronPropertiesProcessor$configureFileRealmAuthConfig1255023268 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronPropertiesProcessor.configureFileRealmAuthConfig");
        deploy_0(context, new Object[3]);
    }
    
    // createRealm and loadRealm declare Exception, which deploy may not: rethrown unchanged.
    @SneakyThrows
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[1] = new PropertiesRealmConfig();
        PropertiesRealmConfig fileRealmConfig = (PropertiesRealmConfig) methodContext[1];
        fileRealmConfig.realmName = "pim_file";
        fileRealmConfig.enabled = true;
        fileRealmConfig.plainText = true;
        fileRealmConfig.users = "users.properties";
        fileRealmConfig.roles = "roles.properties";
        // Slot 2 holds the same config instance as slot 1, so createRealm and loadRealm receive
        // one shared object.
        methodContext[2] = fileRealmConfig;
        methodContext[0] = new ElytronPropertiesFileRecorder();
        Object realmConfig = methodContext[2];
        context.putValue("proxykey60", ((ElytronPropertiesFileRecorder) methodContext[0]).createRealm((PropertiesRealmConfig) realmConfig));
        ElytronPropertiesFileRecorder elytronPropertiesFileRecorder = (ElytronPropertiesFileRecorder) methodContext[0];
        // loadRealm gets the realm as it was published under proxykey60, the same value the domain
        // step later reads.
        Object realm = context.getValue("proxykey60");
        context.putValue("proxykey62", elytronPropertiesFileRecorder.loadRealm((RuntimeValue) realm, (PropertiesRealmConfig) realmConfig));
    }
}
