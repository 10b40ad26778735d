/*
 * A JUnit extension used by every test class here: the first beforeAll creates one Running in the
 * root store, and JUnit closes it when the root context closes at the end of the run.
 */
package io.quarkus.runner;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import ldap.InMemoryLdapServer;
import lombok.SneakyThrows;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Starts the LDAP stand-in on a free port and the back end pointed at it, once for all tests, and
 * stops both after the last.
 */
public class StartedBackEnd implements BeforeAllCallback {

    @Override
    public void beforeAll(ExtensionContext context) {
        // Keyed by Running.class in the global root store, so later test classes get the same
        // instance instead of starting another.
        context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).getOrComputeIfAbsent(Running.class, type -> new Running());
    }

    private static class Running implements ExtensionContext.Store.CloseableResource {

        private static final String LDAP_URL = "quarkus.security.ldap.dir-context.url";

        private final InMemoryDirectoryServer directory;

        private final ApplicationImpl application = new ApplicationImpl();

        @SneakyThrows
        Running() {
            // Port 0 lets the directory take any free port, and the URL is set before start so
            // that readConfig picks it up over application.properties.
            directory = InMemoryLdapServer.start(0);
            System.setProperty(LDAP_URL, "ldap://localhost:" + directory.getListenPort());
            application.start(new String[0]);
        }

        @Override
        public void close() {
            application.close();
            System.clearProperty(LDAP_URL);
            directory.shutDown(true);
        }
    }
}
