/*
 * Stand-in for the recorder of quarkus-elytron-security-jdbc (the real one looks its DataSource up
 * in the CDI container that a Quarkus build generates): a WildFly Elytron JDBC realm whose
 * principal query runs on the default datasource, quarkus.datasource.*, pooled by Agroal.
 */
package io.quarkus.elytron.security.jdbc;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.runtime.RuntimeValue;

import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.wildfly.security.auth.realm.jdbc.ColumnMapper;
import org.wildfly.security.auth.realm.jdbc.JdbcSecurityRealm;
import org.wildfly.security.auth.realm.jdbc.mapper.AttributeMapper;
import org.wildfly.security.auth.realm.jdbc.mapper.PasswordKeyMapper;
import org.wildfly.security.auth.server.SecurityRealm;
import org.wildfly.security.password.WildFlyElytronPasswordProvider;
import org.wildfly.security.password.interfaces.ClearPassword;

public class JdbcRecorder {

    public RuntimeValue<SecurityRealm> createRealm(JdbcSecurityRealmRuntimeConfig config) {
        List<ColumnMapper> mappers = new ArrayList<>();
        mappers.add(PasswordKeyMapper.builder()
                .setDefaultAlgorithm(ClearPassword.ALGORITHM_CLEAR)
                .setHashColumn(config.passwordIndex)
                .build());
        config.attributeMappings.values().forEach(mapping -> mappers.add(new AttributeMapper(mapping.index, mapping.to)));
        return new RuntimeValue<>(JdbcSecurityRealm.builder()
                .setProviders(() -> new Provider[] { new WildFlyElytronPasswordProvider() })
                .principalQuery(config.sql)
                .withMapper(mappers.toArray(ColumnMapper[]::new))
                .from(defaultDataSource())
                .build());
    }

    // The pool opens no connection here, so its SQLException only tells of a bad configuration.
    @SneakyThrows
    private static AgroalDataSource defaultDataSource() {
        Config config = ConfigProvider.getConfig();
        return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                .connectionPoolConfiguration(pool -> pool
                        .maxSize(5)
                        .connectionFactoryConfiguration(factory -> factory
                                .jdbcUrl(config.getValue("quarkus.datasource.jdbc.url", String.class))
                                .principal(new NamePrincipal(config.getValue("quarkus.datasource.username", String.class)))
                                .credential(new SimplePassword(config.getOptionalValue("quarkus.datasource.password", String.class).orElse(""))))));
    }
}
