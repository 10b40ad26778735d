/*
 * Stand-in for the process server's report of one process instance's migration: only the values
 * that MigrationReport takes from it.
 */
package org.kie.server.api.model.admin;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MigrationReportInstance {

    private Long processInstanceId;

    private Instant startDate;

    private Instant endDate;

    private Boolean successful;

    private List<String> logs;
}
