package org.kie.processmigration.model;

import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * What a {@link Migration} is asked to do; embedded in it, so Hibernate asks no proxy of it.
 */
@Data
@Accessors(chain = true)
@Embeddable
public class MigrationDefinition {

    private Long planId;

    @ElementCollection
    private List<Long> processInstanceIds;

    private String kieServerId;

    private String requester;

    @Embedded
    private Execution execution;
}
