/*
 * Checks the JDBC realm against a row that the test inserts itself: the stored clear password
 * verifies, a wrong one does not, the role comes back as the groups attribute, and an unknown name
 * gives an identity that does not exist.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.RuntimeValue;

import java.sql.PreparedStatement;
import java.util.List;
import java.util.function.Supplier;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.wildfly.security.auth.principal.NamePrincipal;
import org.wildfly.security.auth.server.RealmIdentity;
import org.wildfly.security.auth.server.SecurityRealm;
import org.wildfly.security.evidence.PasswordGuessEvidence;

@ExtendWith(StartedBackEnd.class)
class JdbcRealmTest {

    @Test
    @SuppressWarnings("unchecked")
    void userRowIsVerifiedWithItsRole() throws Exception {
        // The row goes in through a Hibernate session taken from the context, inside a transaction
        // of its own.
        Session session = ((Supplier<Session>) ApplicationImpl.context.getValue("proxykey88")).get();
        session.beginTransaction();
        session.doWork(connection -> {
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO pim_users (username, password, role) VALUES (?, ?, ?)")) {
                insert.setString(1, "jane");
                insert.setString(2, "jane-secret");
                insert.setString(3, "auditor");
                insert.executeUpdate();
            }
        });
        // Committed before the realm is asked, because the realm runs its query on a connection
        // from its own pool, which would not see uncommitted rows.
        session.getTransaction().commit();
        // The realm is read from the context under the key that a startup step stored it with.
        SecurityRealm realm = ((RuntimeValue<SecurityRealm>) ApplicationImpl.context.getValue("proxykey121")).getValue();
        RealmIdentity identity = realm.getRealmIdentity(new NamePrincipal("jane"));

        assertTrue(identity.verifyEvidence(new PasswordGuessEvidence("jane-secret".toCharArray())));
        assertEquals(List.of("auditor"), List.copyOf(identity.getAuthorizationIdentity().getAttributes().get("groups")));
        assertFalse(identity.verifyEvidence(new PasswordGuessEvidence("wrong".toCharArray())));
        // An unknown name throws nothing; it yields an identity whose exists is false.
        assertFalse(realm.getRealmIdentity(new NamePrincipal("nobody")).exists());
    }
}
