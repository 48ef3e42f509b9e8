/*
 * Checks DataService's answer parsers, with no Android runtime or server, on answers that are not
 * a success: an HTML error page, a refusal with null data, and plain text.
 */
package com.cytatec.weizhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytatec.service.DataService;

import org.junit.Test;

/** The answer parsers on answers that are not a success. */
public class DataServiceTest {
	private final DataService data = new DataService();

	@Test
	public void answersThatAreNotJsonOrCarryNoDataParseToErrorsAndEmptyLists() {
		// Input that is not JSON parses to result -1 and an empty message rather than throwing.
		assertEquals(-1, data.procGetResult("<html>502 Bad Gateway</html>"));
		assertEquals("", data.progetMessage("<html>502 Bad Gateway</html>"));
		String refused = "{\"result\":0,\"message\":\"余额不足\",\"data\":null}";
		assertEquals(0, data.procGetResult(refused));
		assertEquals("余额不足", data.progetMessage(refused));
		assertNull(data.procGetUser(refused));
		assertTrue(data.procGethotart(refused).isEmpty());
		assertTrue(data.procGetTixianInfo("not json").isEmpty());
		// Rows with missing fields still parse; two rows give a list of two.
		assertEquals(2, data.progettuidiInfo("{\"result\":1,\"data\":[{\"nickname\":\"a\",\"level\":1},{\"nickname\":\"b\"}]}").size());
	}
}
