/*
 * Checks the LDAP realm against the directory that StartedBackEnd starts: jdoe verifies with
 * jdoe-secret but not with a wrong password, and gets migrators as its only groups value.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.RuntimeValue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.wildfly.security.auth.principal.NamePrincipal;
import org.wildfly.security.auth.server.RealmIdentity;
import org.wildfly.security.auth.server.SecurityRealm;
import org.wildfly.security.evidence.PasswordGuessEvidence;

@ExtendWith(StartedBackEnd.class)
class LdapRealmTest {

    @Test
    @SuppressWarnings("unchecked")
    void directoryUserIsVerifiedWithTheGroupsThatHoldIt() throws Exception {
        // Read from the context under the key that a startup step stored this realm with; the JDBC
        // realm sits under another key.
        SecurityRealm realm = ((RuntimeValue<SecurityRealm>) ApplicationImpl.context.getValue("proxykey117")).getValue();
        RealmIdentity identity = realm.getRealmIdentity(new NamePrincipal("jdoe"));

        assertTrue(identity.verifyEvidence(new PasswordGuessEvidence("jdoe-secret".toCharArray())));
        // List.copyOf keeps the attribute's values, so only a single value, migrators, passes.
        assertEquals(List.of("migrators"), List.copyOf(identity.getAuthorizationIdentity().getAttributes().get("groups")));
        assertFalse(identity.verifyEvidence(new PasswordGuessEvidence("wrong".toCharArray())));
    }
}
