package app.collections;

import game.render.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * A word category; its index in categories is the puzzle level.
 */
public class Category {
	public static Vector<Category> categories;
	public String name;
	public Vector<String> shortWords = new Vector<>();
	public Vector<String> mediumWords = new Vector<>();
	public Vector<String> longWords = new Vector<>();

	/**
	 * Loads assets words/<name>.txt, one word per line, sorted by length: 3-5, 6-8 and 9-12.
	 */
	public Category(String name) {
		this.name = name;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(App.context.getAssets().open("words/" + name + ".txt"), "UTF-8"));
			String word;
			while ((word = reader.readLine()) != null) {
				int length = word.length();
				if (length >= 3 && length <= 5) {
					shortWords.add(word);
				} else if (length >= 6 && length <= 8) {
					mediumWords.add(word);
				} else if (length >= 9 && length <= 12) {
					longWords.add(word);
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The mix of the given categories, copied now.
	 */
	public Category(Vector<Category> all) {
		name = "Mix";
		for (Category category : all) {
			shortWords.addAll(category.shortWords);
			mediumWords.addAll(category.mediumWords);
			longWords.addAll(category.longWords);
		}
	}

	/**
	 * The numbers level: CrosswordGame makes its words, so the lists stay empty.
	 */
	public Category() {
		name = "123";
	}
}
