/*
 * Stand-in for Panache's active-record base of quarkus-hibernate-orm-panache (the real one needs
 * the CDI container that a Quarkus build generates): each operation acts on the Session bean of the
 * application's bean container, so it runs in that session's transaction.
 */
package io.quarkus.hibernate.orm.panache;

import io.quarkus.arc.runtime.ApplicationBeanContainer;

import org.hibernate.Session;

public abstract class PanacheEntityBase {

    public void persist() {
        session().persist(this);
    }

    public void persistAndFlush() {
        Session session = session();
        session.persist(this);
        session.flush();
    }

    public boolean isPersistent() {
        return session().contains(this);
    }

    public void delete() {
        session().delete(this);
    }

    private static Session session() {
        return ApplicationBeanContainer.current().beanInstance(Session.class);
    }
}
