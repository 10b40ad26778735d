/*
 * Stand-in for the bean of quarkus-elytron-security that holds the application's security domain.
 */
package io.quarkus.elytron.security.runtime;

import lombok.Getter;
import lombok.Setter;

import org.wildfly.security.auth.server.SecurityDomain;

@Getter
@Setter
public class ElytronSecurityDomainManager {

    private volatile SecurityDomain domain;
}
