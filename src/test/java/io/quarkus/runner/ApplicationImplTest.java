/*
 * Checks the security domain set up at startup: admin with password admin authenticates with the
 * single role admin, while a wrong password or an unknown user makes authenticate throw
 * SecurityException.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.wildfly.security.auth.server.SecurityDomain;
import org.wildfly.security.auth.server.SecurityIdentity;
import org.wildfly.security.evidence.PasswordGuessEvidence;

@ExtendWith(StartedBackEnd.class)
class ApplicationImplTest {

    @Test
    void userOfUsersPropertiesLogsInWithTheRolesOfRolesProperties() throws Exception {
        // The bean container that doStart stored under this key; the domain manager is taken from
        // it.
        BeanContainer beanContainer = (BeanContainer) ApplicationImpl.context.getValue("proxykey110");
        SecurityDomain domain = beanContainer.beanInstance(ElytronSecurityDomainManager.class).getDomain();

        SecurityIdentity identity = domain.authenticate("admin", new PasswordGuessEvidence("admin".toCharArray()));
        assertEquals("admin", identity.getPrincipal().getName());
        // The roles are collected into a set, so their order does not matter, but a second role
        // would fail the check.
        assertEquals(Set.of("admin"), StreamSupport.stream(identity.getRoles().spliterator(), false).collect(Collectors.toSet()));

        assertThrows(SecurityException.class, () -> domain.authenticate("admin", new PasswordGuessEvidence("wrong".toCharArray())));
        assertThrows(SecurityException.class, () -> domain.authenticate("nobody", new PasswordGuessEvidence("admin".toCharArray())));
    }
}
