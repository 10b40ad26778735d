/*
 * A persisted migration and its lifecycle: the constructor marks it CREATED with a creation time,
 * and start, complete, fail and cancel each stamp a time and set the status, returning the same
 * object so that calls chain. None of them checks the current status, so each call overwrites
 * whatever status was set before. Lombok supplies the accessors, and its setters also return this.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.time.Instant;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToMany;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * The no-argument constructor is kept for JPA, which needs one to build loaded entities; the
 * declared constructor would otherwise remove the default one.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@Entity
public class Migration extends PanacheEntityBase {

    @Id
    @GeneratedValue
    private Long id;

    @Embedded
    private MigrationDefinition definition;

    private Instant createdAt;

    private Instant startedAt;

    private Instant finishedAt;

    private Instant cancelledAt;

    // An exception message has no length limit.
    @Lob
    private String errorMessage;

    // The reports whose migrationId is this migration's id; MigrationReport writes that column,
    // so they are deleted with the migration that they reference.
    @OneToMany(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "migrationId", insertable = false, updatable = false)
    private List<MigrationReport> reports;

    /**
     * Stored by constant name, so the column holds text such as CANCELLED, and reordering the
     * constants leaves existing rows valid.
     */
    @Enumerated(EnumType.STRING)
    private Execution.ExecutionStatus status;

    public Migration(MigrationDefinition definition) {
        this.definition = definition;
        this.createdAt = Instant.now();
        this.status = Execution.ExecutionStatus.CREATED;
    }

    public Migration start() {
        startedAt = Instant.now();
        status = Execution.ExecutionStatus.STARTED;
        return this;
    }

    /**
     * Only Boolean.TRUE gives FAILED; false and null both give COMPLETED.
     */
    public Migration complete(Boolean hasErrors) {
        finishedAt = Instant.now();
        status = Boolean.TRUE.equals(hasErrors) ? Execution.ExecutionStatus.FAILED : Execution.ExecutionStatus.COMPLETED;
        return this;
    }

    /**
     * errorMessage is null when the exception carries no message.
     */
    public Migration fail(Exception e) {
        finishedAt = Instant.now();
        status = Execution.ExecutionStatus.FAILED;
        errorMessage = e.getMessage();
        return this;
    }

    public Migration cancel() {
        cancelledAt = Instant.now();
        status = Execution.ExecutionStatus.CANCELLED;
        return this;
    }
}
