/*
 * Stand-in for the runtime configuration of quarkus-elytron-security-jdbc: only what JdbcRecorder
 * reads, which Config fills from quarkus.security.jdbc.principal-query.*.
 */
package io.quarkus.elytron.security.jdbc;

import java.util.Map;

public class JdbcSecurityRealmRuntimeConfig {

    /** principal-query.sql: takes the user name as its one parameter. */
    public String sql;

    /** principal-query.clear-password-mapper.password-index: the column of the clear password. */
    public int passwordIndex;

    /** principal-query.attribute-mappings.&lt;name&gt;: a column and the attribute it fills. */
    public Map<String, AttributeMappingConfig> attributeMappings;

    public static class AttributeMappingConfig {

        public int index;

        public String to;
    }
}
