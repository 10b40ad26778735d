package org.kie.processmigration.model;

import javax.persistence.Embeddable;

/**
 * How a migration is run; the code reads none of its members yet, so it holds nothing but the
 * statuses a {@link Migration} goes through.
 */
@Embeddable
public class Execution {

    public enum ExecutionStatus {
        CREATED,
        STARTED,
        COMPLETED,
        FAILED,
        CANCELLED
    }
}
