package org.kie.processmigration.model;

import javax.persistence.Embeddable;

/**
 * A process that a {@link Plan} migrates from or to; the code reads none of its members yet.
 */
@Embeddable
public class ProcessRef {
}
