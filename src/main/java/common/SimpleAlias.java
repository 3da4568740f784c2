/*
 * Expands text with Vietnamese accented letters into search aliases, replacing each accented
 * letter in turn by either its base letter or a placeholder, and returns them as a list or joined
 * by a separator.
 */
package common;

import java.util.ArrayList;

public class SimpleAlias {

	/**
	 * Lower-case accented letters followed by their upper-case forms; position i pairs with
	 * position i of unsignedWords, so the indexOf result here picks the replacement letter.
	 */
	private String signedWords = "ãảạáàâậầấẩẫăắằẳẵặèéẻẽẹêềếểễệìíỉĩịóòỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ"
			+ "ãảạáàâậầấẩẫăắằẳẵặèéẻẽẹêềếểễệìíỉĩịóòỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ".toUpperCase();

	private String unsignedWords = "aaaaaaaaaaaaaaaaaeeeeeeeeeeeiiiiiooooooooooooooooouuuuuuuuuuuyyyyyd"
			+ "aaaaaaaaaaaaaaaaaeeeeeeeeeeeiiiiiooooooooooooooooouuuuuuuuuuuyyyyyd".toUpperCase();

	private String input;

	public SimpleAlias(String input) {
		this.input = input;
	}

	private String toUnsigned(String input, int index, int order) {
		if (order < 0)
			return input;
		return input.replaceFirst(Character.toString(input.charAt(index)), Character.toString(unsignedWords.charAt(order)));
	}

	/**
	 * Same replacement as toUnsigned but with a placeholder: character 0x111 becomes char 0x25C5,
	 * any other accented letter becomes "?".
	 */
	private String toUnknown(String input, int index, int order) {
		if (order < 0)
			return input;
		char ch = 0x25C5;
		if (input.charAt(index) == 0x111) {
			return input.replaceFirst(Character.toString(input.charAt(index)), Character.toString(ch));
		}
		return input.replaceFirst(Character.toString(input.charAt(index)), "?");
	}

	private boolean isUnicode(String input) {
		for (int i = 0; i < input.length(); i++) {
			if (signedWords.indexOf(input.charAt(i)) > -1) {
				return true;
			}
		}
		return false;
	}

	private String toUnsignedFirst(String input) {
		for (int i = 0, index; i < input.length(); i++)
			if ((index = signedWords.indexOf(input.charAt(i))) > -1)
				return toUnsigned(input, i, index);
		return input;
	}

	private String toUnknownFirst(String input) {
		for (int i = 0, index; i < input.length(); i++)
			if ((index = signedWords.indexOf(input.charAt(i))) > -1)
				return toUnknown(input, i, index);
		return input;
	}

	/**
	 * Works as a queue: while the head still holds an accented letter, it is removed and its two
	 * one-step variants are appended, e.g. "áà" gives [aà, ?à], then [?à, aa, a?], then [aa, a?,
	 * ?a, ??].
	 */
	private ArrayList<String> getAliasList(String input) {
		ArrayList<String> aliasList = new ArrayList<String>();
		aliasList.add(input);
		while (isUnicode(aliasList.get(0))) {
			String out = aliasList.get(0);
			aliasList.remove(0);
			String qOut = toUnknownFirst(out);
			String uOut = toUnsignedFirst(out);
			aliasList.add(uOut);
			aliasList.add(qOut);
		}
		return aliasList;
	}

	/**
	 * Starts with regex and appends each alias plus regex, e.g. " mã a " with "|" gives
	 * "|maa|m?a|ma a|m? a|"; the spaced forms are added only when the trimmed name contains a
	 * space.
	 */
	private String getAliasString(String name, String regex) {
		String aliasString = regex;
		name = name.trim();
		String nameWithoutSpaces = name.replaceAll(" ", "");
		// add alias without spaces
		ArrayList<String> list = getAliasList(nameWithoutSpaces);
		for (int i = 0; i < list.size(); i++) {
			aliasString = aliasString.concat(list.get(i) + regex);
		}
		// add alias
		if (name.indexOf(" ") > -1) {
			list = getAliasList(name);
			for (int i = 0; i < list.size(); i++) {
				aliasString = aliasString.concat(list.get(i) + regex);
			}
		}
		return aliasString;
	}

	public ArrayList<String> getList() {

		return getAliasList(input);

	}

	public String toString(String regex) {
		return getAliasString(input, regex);
	}
}
