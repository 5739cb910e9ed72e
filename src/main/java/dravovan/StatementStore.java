/*
 * Appends statements to one static list for the whole process; nothing here removes or saves them.
 */
package dravovan;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment statements, kept in memory in the order they came.
 */
public class StatementStore {
	// Each row: statement, state, payType, username, orderId, extra.
	public static final List rows = new ArrayList();

	public static synchronized void insert(String statement, int state, String payType,
			String username, String orderId, String extra) {
		// state becomes an Integer inside the Object[] row; readers index rows by the column order
		// noted above.
		rows.add(new Object[] { statement, state, payType, username, orderId, extra });
	}
}
