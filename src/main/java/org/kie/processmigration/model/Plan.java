/*
 * A migration plan entity: a name, a free-text description, source and target processes and a map
 * of mappings, all of which copy overwrites from another plan while keeping this plan's id.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Entity
public class Plan extends PanacheEntityBase {

    @Id
    @GeneratedValue
    private Long id;

    private String name;

    // Free text with no length limit.
    @Lob
    private String description;

    @Embedded
    private ProcessRef source;

    @Embedded
    private ProcessRef target;

    @ElementCollection
    private Map<String, String> mappings;

    /**
     * On a managed plan the copied values are written at commit without a persist call, as
     * PersistenceTest shows; source and target are assigned as the same objects.
     */
    public Plan copy(Plan p) {
        name = p.getName();
        description = p.getDescription();
        source = p.getSource();
        target = p.getTarget();
        // A collection of its own: Hibernate refuses two entities sharing one.
        mappings = p.getMappings() == null ? null : new HashMap<>(p.getMappings());
        return this;
    }
}
