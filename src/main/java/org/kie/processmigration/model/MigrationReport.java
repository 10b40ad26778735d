/*
 * The outcome of migrating one process instance, copied field by field from the
 * MigrationReportInstance given to the constructor and tied to its Migration by migrationId.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.time.Instant;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import org.kie.server.api.model.admin.MigrationReportInstance;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@Entity
public class MigrationReport extends PanacheEntityBase {

    @Id
    @GeneratedValue
    private Long id;

    /**
     * This class writes the column; Migration only reads it to fill its reports list.
     */
    private Long migrationId;

    private Long processInstanceId;

    private Instant startDate;

    private Instant endDate;

    private Boolean successful;

    // A log line has no length limit.
    @ElementCollection
    @Lob
    private List<String> logs;

    /**
     * Needs a non-null instance; migrationId is stored as given and is not checked against any
     * Migration.
     */
    public MigrationReport(Long migrationId, MigrationReportInstance instance) {
        this.migrationId = migrationId;
        this.processInstanceId = instance.getProcessInstanceId();
        this.startDate = instance.getStartDate();
        this.endDate = instance.getEndDate();
        this.successful = instance.getSuccessful();
        this.logs = instance.getLogs();
    }
}
