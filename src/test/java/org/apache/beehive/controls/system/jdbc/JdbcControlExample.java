/*
 * Uses the control outside a test. It sets an HSQLDB driver and in-memory URL on a bean, gets its
 * connection, creates a table, inserts two rows with one reused prepared statement, and prints the
 * rows ordered by id. The try-with-resources closes the connection; asking the bean again would
 * open a new one.
 */
package org.apache.beehive.controls.system.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Gets a connection to an in-memory database from a JdbcControlBean, stores two rows and prints them.
 */
public class JdbcControlExample {
    public static void main(String[] args) throws Exception {
        JdbcControlBean control = new JdbcControlBean();
        // Named so that openConnection loads it with Class.forName before calling DriverManager.
        control.setConnectionDriverDatabaseDriverClass("org.hsqldb.jdbc.JDBCDriver");
        control.setConnectionDriverDatabaseURL("jdbc:hsqldb:mem:example");

        try (Connection con = control.getConnection()) {
            try (Statement create = con.createStatement()) {
                create.execute("CREATE TABLE person (id INT PRIMARY KEY, name VARCHAR(40))");
            }
            try (PreparedStatement insert = con.prepareStatement("INSERT INTO person VALUES (?, ?)")) {
                insert.setInt(1, 1);
                insert.setString(2, "Ada");
                insert.executeUpdate();
                // Rebinding both parameters lets the one prepared statement insert the second row.
                insert.setInt(1, 2);
                insert.setString(2, "Grace");
                insert.executeUpdate();
            }
            try (Statement query = con.createStatement();
                 ResultSet rows = query.executeQuery("SELECT id, name FROM person ORDER BY id")) {
                while (rows.next())
                    System.out.println(rows.getInt("id") + " " + rows.getString("name"));
            }
        }
    }
}
