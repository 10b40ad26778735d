/*
 * Stand-in for the recorder of quarkus-elytron-security (the real one needs the CDI container that
 * a Quarkus build generates): builds the one security domain on WildFly Elytron and hands it to the
 * ElytronSecurityDomainManager bean.
 */
package io.quarkus.elytron.security.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;

import org.wildfly.security.auth.server.SecurityDomain;
import org.wildfly.security.auth.server.SecurityRealm;
import org.wildfly.security.authz.RoleDecoder;
import org.wildfly.security.permission.PermissionVerifier;

public class ElytronRecorder {

    // The realms here all keep an identity's roles in its "groups" attribute.
    public RuntimeValue<SecurityDomain.Builder> configureDomainBuilder(String realmName, RuntimeValue<SecurityRealm> realm) {
        SecurityDomain.Builder builder = SecurityDomain.builder()
                .addRealm(realmName, realm.getValue())
                .setRoleDecoder(RoleDecoder.simple("groups"))
                .build()
                .setDefaultRealmName(realmName)
                .setPermissionMapper((identity, roles) -> PermissionVerifier.ALL);
        return new RuntimeValue<>(builder);
    }

    public void addRealm(RuntimeValue<SecurityDomain.Builder> builder, String realmName, RuntimeValue<SecurityRealm> realm) {
        builder.getValue().addRealm(realmName, realm.getValue()).build();
    }

    public RuntimeValue<SecurityDomain> buildDomain(RuntimeValue<SecurityDomain.Builder> builder) {
        return new RuntimeValue<>(builder.getValue().build());
    }

    public void runLoadTask(Runnable loadTask) {
        loadTask.run();
    }

    public void setDomainForIdentityProvider(BeanContainer beanContainer, RuntimeValue<SecurityDomain> domain) {
        beanContainer.beanInstance(ElytronSecurityDomainManager.class).setDomain(domain.getValue());
    }
}
