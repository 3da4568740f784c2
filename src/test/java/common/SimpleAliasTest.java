/*
 * Checks that an alias list holds every mix of marked and unmarked words in a fixed order, and how
 * toString joins them.
 */
package common;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SimpleAliasTest {

	@Test
	public void listsAndJoinsAliases() {
		SimpleAlias alias = new SimpleAlias("Hà Nội");
		assertEquals(Arrays.asList("Ha Noi", "Ha N?i", "H? Noi", "H? N?i"), alias.getList());
		// Gives the forms without spaces first, then the spaced forms, with the separator also at
		// both ends.
		assertEquals("|HaNoi|HaN?i|H?Noi|H?N?i|Ha Noi|Ha N?i|H? Noi|H? N?i|", alias.toString("|"));
	}

	@Test
	public void marksLowerCaseDAndPlainNames() {
		assertEquals(Arrays.asList("Dd", "D\u25C5", "?d", "?\u25C5"), new SimpleAlias("Đđ").getList());
		assertEquals(Arrays.asList("Ha"), new SimpleAlias("Ha").getList());
		assertEquals(",Ha,", new SimpleAlias(" Ha ").toString(","));
	}
}
