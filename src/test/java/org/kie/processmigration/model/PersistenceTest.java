/*
 * Checks entity persistence against the started back end: every step runs in inTransaction, which
 * takes a Session from the supplier in ApplicationImpl.context and commits or rolls back, so each
 * check reads back what an earlier transaction committed. The tests cover lazy loading through the
 * registered proxy classes, copy and delete of a Plan, each Migration status change, and a
 * MigrationReport that is found among its migration's reports and removed when that migration is
 * deleted.
 */
package org.kie.processmigration.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.StartedBackEnd;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.kie.processmigration.model.Execution.ExecutionStatus;
import org.kie.server.api.model.admin.MigrationReportInstance;

@ExtendWith(StartedBackEnd.class)
class PersistenceTest {

    // Longer than the 255 characters of a plain text column, as a description, an error message
    // or a log line can be.
    private static final String LONG_TEXT = "Process instance 5 could not be migrated. ".repeat(10);

    @Test
    void planIsLoadedLazilyThroughItsProxyCopiedAndDeleted() {
        // The generated id is known after persist and is returned for the later transactions to
        // load by.
        Long id = inTransaction(session -> {
            Plan plan = new Plan().setName("first").setDescription("one").setMappings(Map.of("a", "b"));
            plan.persist();
            assertTrue(plan.isPersistent());
            return plan.getId();
        });
        inTransaction(session -> {
            // load returns an uninitialized proxy without reading the row; the first getter reads
            // it, as the two isInitialized checks show.
            Plan plan = session.load(Plan.class, id);
            assertInstanceOf(Plan$HibernateProxy$OizA89sY.class, plan);
            assertFalse(Hibernate.isInitialized(plan));
            assertEquals("first", plan.getName());
            assertTrue(Hibernate.isInitialized(plan));
            // copy changes the managed plan, and the commit writes the change without persist; the
            // returned plan is not used.
            return plan.copy(new Plan().setName("second").setDescription(LONG_TEXT).setMappings(Map.of("c", "d")));
        });
        inTransaction(session -> {
            Plan plan = session.load(Plan.class, id);
            assertEquals("second", plan.getName());
            // The column holds all 420 characters of LONG_TEXT, 42 characters repeated 10 times,
            // which a 255-character column could not.
            assertEquals(LONG_TEXT, plan.getDescription());
            assertEquals(Map.of("c", "d"), plan.getMappings());
            plan.delete();
            assertFalse(plan.isPersistent());
            return null;
        });
        inTransaction(session -> {
            // get, unlike load, returns null for a missing row, so it shows that the delete took
            // effect.
            assertNull(session.get(Plan.class, id));
            return null;
        });
    }

    @Test
    void migrationStatusChangesArePersisted() {
        Long id = inTransaction(session -> {
            Migration migration = new Migration(new MigrationDefinition().setPlanId(1L).setProcessInstanceIds(List.of(5L, 6L)));
            migration.persist();
            return migration.getId();
        });
        // Each change is committed in one transaction and checked on the migration read back in
        // the next.
        Migration started = change(id, Migration::start);
        assertEquals(ExecutionStatus.STARTED, started.getStatus());
        assertNotNull(started.getStartedAt());
        assertEquals(List.of(5L, 6L), started.getDefinition().getProcessInstanceIds());

        Migration completed = change(id, migration -> migration.complete(false));
        assertEquals(ExecutionStatus.COMPLETED, completed.getStatus());
        assertNotNull(completed.getFinishedAt());
        // complete(true) turns the earlier COMPLETED into FAILED.
        assertEquals(ExecutionStatus.FAILED, change(id, migration -> migration.complete(true)).getStatus());

        // The 420-character message must fit the errorMessage column whole.
        Migration failed = change(id, migration -> migration.fail(new Exception(LONG_TEXT)));
        assertEquals(ExecutionStatus.FAILED, failed.getStatus());
        assertEquals(LONG_TEXT, failed.getErrorMessage());

        Migration cancelled = change(id, Migration::cancel);
        assertEquals(ExecutionStatus.CANCELLED, cancelled.getStatus());
        assertNotNull(cancelled.getCancelledAt());
    }

    @Test
    void reportIsAmongItsMigrationsReportsAndIsDeletedWithIt() {
        Long migrationId = inTransaction(session -> {
            Migration migration = new Migration(new MigrationDefinition());
            migration.persist();
            return migration.getId();
        });
        // Whole seconds let startDate and endDate compare equal after storage without depending on
        // the column's sub-second precision.
        Instant start = Instant.parse("2026-01-02T03:04:05Z");
        MigrationReportInstance instance = new MigrationReportInstance().setProcessInstanceId(7L).setSuccessful(true)
                .setStartDate(start).setEndDate(start.plusSeconds(1)).setLogs(List.of(LONG_TEXT));
        Long reportId = inTransaction(session -> {
            MigrationReport report = new MigrationReport(migrationId, instance);
            report.persist();
            return report.getId();
        });
        inTransaction(session -> {
            MigrationReport report = session.load(MigrationReport.class, reportId);
            assertInstanceOf(MigrationReport$HibernateProxy$hqyxqBmM.class, report);
            // The reports list is filled from the migrationId column that the report wrote, though
            // Migration never sets that column.
            assertEquals(List.of(report), session.load(Migration.class, migrationId).getReports());
            assertEquals(migrationId, report.getMigrationId());
            assertEquals(7L, report.getProcessInstanceId());
            assertEquals(true, report.getSuccessful());
            assertEquals(start, report.getStartDate());
            assertEquals(start.plusSeconds(1), report.getEndDate());
            assertEquals(List.of(LONG_TEXT), report.getLogs());
            return null;
        });
        inTransaction(session -> {
            // Deleting the migration removes its reports through the cascade, which the next
            // transaction checks.
            session.load(Migration.class, migrationId).delete();
            return null;
        });
        inTransaction(session -> {
            assertNull(session.get(MigrationReport.class, reportId));
            return null;
        });
    }

    // Runs the change on the migration's proxy in one transaction and reads it back in another.
    private static Migration change(Long id, Function<Migration, Migration> change) {
        inTransaction(session -> {
            Migration migration = session.load(Migration.class, id);
            assertInstanceOf(Migration$HibernateProxy$qhuEZPhM.class, migration);
            return change.apply(migration);
        });
        return inTransaction(session -> {
            Migration migration = session.get(Migration.class, id);
            // The process instance ids are loaded now so the test can read them after this
            // transaction ends, when the collection could no longer load lazily.
            Hibernate.initialize(migration.getDefinition().getProcessInstanceIds());
            return migration;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T inTransaction(Function<Session, T> work) {
        // The Supplier that doStart registered as the Session bean.
        Session session = ((Supplier<Session>) ApplicationImpl.context.getValue("proxykey88")).get();
        Transaction transaction = session.beginTransaction();
        try {
            T result = work.apply(session);
            transaction.commit();
            return result;
        } finally {
            // After a successful commit the transaction is no longer active, so rollback runs only
            // when work or commit threw, and that exception still propagates.
            if (transaction.isActive()) {
                transaction.rollback();
            }
        }
    }
}
