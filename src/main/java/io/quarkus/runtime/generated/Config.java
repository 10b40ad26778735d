/*
 * Builds the configuration and reads the realm settings out of it: readConfig registers the built
 * SmallRyeConfig for the thread's context class loader, then fills the two static fields with the
 * LDAP settings and then the JDBC settings, before doStart runs any step. Required keys go through
 * getValue, which throws NoSuchElementException when a key is missing, so a start without the LDAP
 * URL, the LDAP search base DN or the principal query's sql stops inside readConfig. Groups of
 * settings under a chosen name are collected by readMap from the property names.
 */
package io.quarkus.runtime.generated;

import io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig;
import io.quarkus.elytron.security.ldap.config.AttributeMappingConfig;
import io.quarkus.elytron.security.ldap.config.DirContextConfig;
import io.quarkus.elytron.security.ldap.config.IdentityMappingConfig;
import io.quarkus.elytron.security.ldap.config.LdapSecurityRealmRuntimeConfig;
import io.quarkus.runtime.configuration.ApplicationPropertiesConfigSourceLoader;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.wildfly.security.auth.realm.ldap.DirContextFactory.ReferralMode;

/**
 * The runtime configuration, where a Quarkus build generates it: application.properties, with
 * system properties and the environment over it, registered as the application's MicroProfile
 * Config, and the realm configurations that the startup steps read, with their documented defaults.
 */
public class Config {

    public static JdbcSecurityRealmRuntimeConfig JdbcSecurityRealmRuntimeConfig;

    public static LdapSecurityRealmRuntimeConfig LdapSecurityRealmRuntimeConfig;

    /**
     * Key prefixes: LDAP + "dir-context.url" reads quarkus.security.ldap.dir-context.url.
     */
    private static final String LDAP = "quarkus.security.ldap.";

    private static final String JDBC = "quarkus.security.jdbc.principal-query.";

    public static void readConfig() {
        // The two converters parse Duration values and let referral-mode name a ReferralMode
        // constant in lower case with hyphens, such as ignore for IGNORE; priority 200 puts them
        // ahead of any lower-priority converter for the same type.
        SmallRyeConfig config = new SmallRyeConfigBuilder()
                .addDefaultSources()
                .withSources(new ApplicationPropertiesConfigSourceLoader.InClassPath())
                .withConverter(Duration.class, 200, new DurationConverter())
                .withConverter(ReferralMode.class, 200, new HyphenateEnumConverter<>(ReferralMode.class))
                .build();
        // Registering for this class loader lets later ConfigProvider.getConfig() calls made
        // through it, such as the JDBC realm's lookup of quarkus.datasource.*, see this
        // configuration.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        LdapSecurityRealmRuntimeConfig = readLdap(config);
        JdbcSecurityRealmRuntimeConfig = readJdbc(config);
    }

    private static LdapSecurityRealmRuntimeConfig readLdap(SmallRyeConfig config) {
        LdapSecurityRealmRuntimeConfig ldap = new LdapSecurityRealmRuntimeConfig();
        ldap.directVerification = config.getOptionalValue(LDAP + "direct-verification", Boolean.class).orElse(true);
        ldap.dirContext = new DirContextConfig();
        // StartedBackEnd sets this key as a system property, which outranks
        // application.properties, to point the realm at its directory's port.
        ldap.dirContext.url = config.getValue(LDAP + "dir-context.url", String.class);
        ldap.dirContext.principal = config.getOptionalValue(LDAP + "dir-context.principal", String.class);
        ldap.dirContext.password = config.getOptionalValue(LDAP + "dir-context.password", String.class);
        ldap.dirContext.referralMode = config.getOptionalValue(LDAP + "dir-context.referral-mode", ReferralMode.class)
                .orElse(ReferralMode.IGNORE);
        ldap.dirContext.connectTimeout = config.getOptionalValue(LDAP + "dir-context.connect-timeout", Duration.class)
                .orElse(Duration.ofSeconds(5));
        ldap.dirContext.readTimeout = config.getOptionalValue(LDAP + "dir-context.read-timeout", Duration.class)
                .orElse(Duration.ofSeconds(60));
        ldap.identityMapping = new IdentityMappingConfig();
        ldap.identityMapping.rdnIdentifier = config.getOptionalValue(LDAP + "identity-mapping.rdn-identifier", String.class)
                .orElse("uid");
        ldap.identityMapping.searchBaseDn = config.getValue(LDAP + "identity-mapping.search-base-dn", String.class);
        ldap.identityMapping.searchRecursive = config.getOptionalValue(LDAP + "identity-mapping.search-recursive", Boolean.class)
                .orElse(false);
        // In each named group, from, filter and filter-base-dn are required and to falls back to
        // groups, so a group without filter fails the start.
        ldap.identityMapping.attributeMappings = readMap(config, LDAP + "identity-mapping.attribute-mappings.", prefix -> {
            AttributeMappingConfig mapping = new AttributeMappingConfig();
            mapping.from = config.getValue(prefix + "from", String.class);
            mapping.to = config.getOptionalValue(prefix + "to", String.class).orElse("groups");
            mapping.filter = config.getValue(prefix + "filter", String.class);
            mapping.filterBaseDn = config.getValue(prefix + "filter-base-dn", String.class);
            return mapping;
        });
        return ldap;
    }

    private static JdbcSecurityRealmRuntimeConfig readJdbc(SmallRyeConfig config) {
        JdbcSecurityRealmRuntimeConfig jdbc = new JdbcSecurityRealmRuntimeConfig();
        jdbc.sql = config.getValue(JDBC + "sql", String.class);
        // A 1-based column index into the principal query's result, as JDBC counts columns; when
        // unset, the password is the first column.
        jdbc.passwordIndex = config.getOptionalValue(JDBC + "clear-password-mapper.password-index", Integer.class).orElse(1);
        jdbc.attributeMappings = readMap(config, JDBC + "attribute-mappings.", prefix -> {
            JdbcSecurityRealmRuntimeConfig.AttributeMappingConfig mapping = new JdbcSecurityRealmRuntimeConfig.AttributeMappingConfig();
            mapping.index = config.getOptionalValue(prefix + "index", Integer.class).orElse(0);
            mapping.to = config.getValue(prefix + "to", String.class);
            return mapping;
        });
        return jdbc;
    }

    // A map of named groups, such as prefix.<name>.from: one entry for each name under the prefix.
    private static <T> Map<String, T> readMap(SmallRyeConfig config, String prefix, Function<String, T> readGroup) {
        // With prefix p., the keys p.grp.from and p.grp.filter both yield grp, because the group
        // takes the segment up to the next dot and at least one more segment must follow; p.grp
        // alone matches nothing.
        Pattern key = Pattern.compile(Pattern.quote(prefix) + "([^.]+)\\..+");
        // The TreeSet keeps each name once and in sorted order, and the LinkedHashMap keeps that
        // order, so entries come alphabetically; no match gives an empty map.
        Set<String> names = new TreeSet<>();
        for (String property : config.getPropertyNames()) {
            Matcher matcher = key.matcher(property);
            if (matcher.matches()) {
                names.add(matcher.group(1));
            }
        }
        Map<String, T> map = new LinkedHashMap<>();
        // readGroup gets the prefix of one group, such as p.grp., and appends only the last part
        // of each key.
        names.forEach(name -> map.put(name, readGroup.apply(prefix + name + ".")));
        return map;
    }
}
