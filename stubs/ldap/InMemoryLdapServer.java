/*
 * Stand-in for the LDAP server that the LDAP realm checks users against: UnboundID's in-memory
 * directory, serving the entries of directory.ldif beside this file (one user, one group holding
 * that user, and the account that application.properties binds as) on the port of the first
 * argument, 10389 by default.
 */
package ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

public class InMemoryLdapServer {

    public static InMemoryDirectoryServer start(int port) throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.importFromLDIF(true, new LDIFReader(InMemoryLdapServer.class.getResourceAsStream("directory.ldif")));
        server.startListening();
        return server;
    }

    public static void main(String[] args) throws Exception {
        InMemoryDirectoryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 10389);
        System.out.println("LDAP stand-in listening on port " + server.getListenPort() + "; Ctrl+C stops it");
        Thread.currentThread().join();
    }
}
