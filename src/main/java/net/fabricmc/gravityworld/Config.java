/*
 * Keeps a settings text in memory in the form "key= value;" or "key= {a,b};", with lines starting
 * "//" treated as comments. readAll loads a file into str. SyncSection then appends a default for
 * each missing key, taken from a GravityWorld public static field by reflection, and parses the
 * stored value back into that field. writeAll saves str. Call readAll before SyncSection so that
 * saved values win over the defaults, and call writeAll afterwards so that new keys are kept.
 * Every lookup rescans the whole of str.
 */
package net.fabricmc.gravityworld;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public class Config {
	/**
	 * Holds the whole settings text; the print methods append to it and every lookup parses it.
	 */
	String str = "";

	// read--------------------------------------------------------
	public void readAll(String file, boolean inMyFolder) {
		// A relative name is resolved against the user.dir property.
		if (inMyFolder) {
			file = System.getProperty("user.dir") + "/" + file;
		}
		try {
			// When the file is missing, str keeps its previous content.
			if (Files.exists(Paths.get(file))) {
				str = new String(Files.readAllBytes(Paths.get(file)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void printlnInternal(String text) {
		str += text + "\n";
	}

	public void printlnComment(String text) {
		printlnInternal("//" + text);
	}

	/**
	 * A duplicate key is not appended; only a message is printed to stderr.
	 */
	public void println(String key, String value) {
		if (!existsKey(key)) {
			printlnInternal(key + "= " + value + ";");
		} else {
			System.err.println("!ya existe esa entrada *" + key);
		}
	}

	/**
	 * Example: for a missing key with an Integer field value of 5, this appends "//section", "//"
	 * and "key= 5;" as lines, then parses "5" back into the field. A missing field, a null value
	 * or a parse failure is swallowed and leaves the field as it was.
	 */
	public void SyncSection(String section, String key, String variableReal) {
		try {
			Field f = GravityWorld.class.getField(variableReal);
			Object value = f.get(null);

			if (!existsKey(key)) {
				printlnComment(section);
				printlnComment("");
				if (value.getClass().equals(String[].class)) {
					printsln(key, (String[]) value);
				} else {
					println(key, "" + value);
				}
			}

			// primitive field values come back boxed from Field.get
			if (value.getClass().equals(String[].class)) {
				f.set(null, getValues(key));
			}
			if (value.getClass().equals(Integer.class)) {
				f.set(null, Integer.parseInt(getValue(key)));
			}
			if (value.getClass().equals(Float.class)) {
				f.set(null, Float.parseFloat(getValue(key)));
			}
			if (value.getClass().equals(Double.class)) {
				f.set(null, Double.parseDouble(getValue(key)));
			}
			if (value.getClass().equals(Boolean.class)) {
				f.set(null, Boolean.parseBoolean(getValue(key)));
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Builds the form key= {a,b}; with no spaces between the elements.
	 */
	public void printsln(String key, String... value) {
		if (!existsKey(key)) {
			String add = key + "= {";
			for (int i = 0; i < value.length; i++) {
				add += value[i];
				if (i + 1 < value.length) {
					add += ",";
				}
			}
			add += "};";
			printlnInternal(add);
		} else {
			System.err.println("!ya existe esa entrada *" + key);
		}
	}

	public boolean existsKey(String key) {
		if (getValuesInternal(key).size() >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * getValuesInternal puts the key after the values, so a size of 1 or less means there is no
	 * value and "0" is returned. "area= 12;" gives ["12","area"] and returns "12".
	 */
	public String getValue(String key) {
		ArrayList<String> v = getValuesInternal(key);
		if (v.size() <= 1) {
			return "0";
		} else {
			return v.get(0);
		}
	}

	/**
	 * Drops the trailing key. The key must exist, or remove(-1) throws; SyncSection guarantees
	 * this by writing the default first.
	 */
	public String[] getValues(String key) {
		ArrayList<String> v = getValuesInternal(key);
		v.remove(v.size() - 1);
		return v.toArray(new String[0]);
	}

	/**
	 * Alternates between reading a key up to '=' and a value up to ';'. A "//" at the current
	 * position, or one character after it (after a newline), skips to the next line. Keys match
	 * only after newlines are removed, so "b" in "a= 1;\nb= 2;" is found on the second pass. Its
	 * value " 2;" loses its first character and gets another ';', giving "2;;".
	 */
	private ArrayList<String> getValuesInternal(String key) {
		ArrayList<String> strs = new ArrayList<>();
		String copy = "";
		boolean fin = false;
		int i = 0;
		boolean ya = false;
		while (i < str.length()) {
			int end = 0;
			while (str.indexOf("//", i) > -1 && Math.abs(str.indexOf("//", i) - i) < 2) {
				i = str.indexOf("\n", i) + 1;
				fin = false;
			}
			if (!fin) {
				end = str.indexOf("=", i);
			}
			if (fin) {
				end = str.indexOf(";", i) + 1;
			}
			if (end > -1 && end > 0) {
				copy = str.substring(i, end);
				if (fin && ya) {
					copy = copy.substring(1) + ";";
					break;
				}
				if (!fin && copy.replace("\n", "").equals(key)) {
					ya = true;
				}
				i += Math.max(1, end - i);
			} else {
				break;
			}
			fin = !fin;
		}
		if (ya) {
			strs = analisis(copy, strs);
			strs.add(key);
		}
		return strs;
	}

	/**
	 * Splits on ',' and ';', ignores braces, and turns a leading space into a skipped delimiter:
	 * "{a, b};;" gives a and b.
	 */
	private ArrayList<String> analisis(String subAnalizado, ArrayList<String> result) {
		char[] delims = {'{', '}', ';', ','};
		String copy = "";
		for (int i = 0; i < subAnalizado.length(); i++) {
			char c = subAnalizado.charAt(i);
			if (copy.equals("") && c == ' ') {
				c = delims[0];
			}
			if (c == delims[0] || c == delims[1] || c == delims[2] || c == delims[3]) {
				if (c == delims[3] && !copy.equals("")) {
					result.add(copy.replace("\n", "").replace(" ", ""));
					copy = "";
				}
				if (c == delims[2] && !copy.equals("")) {
					result.add(copy.replace("\n", "").replace(" ", ""));
					copy = "";
				}
			} else {
				copy += subAnalizado.charAt(i);
			}
		}
		return result;
	}

	// write--------------------------------------------------------------
	public void writeAll(String file, boolean inMyFolder) {
		if (inMyFolder) {
			file = System.getProperty("user.dir") + "/" + file;
		}
		try {
			// Replaces any existing file content with str.
			Files.write(Paths.get(file), str.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// reset--------------------------------------------------------------------
	public void reset() {
		// Empties the text, so a later sync writes every key again as a default.
		str = "";
	}
}
