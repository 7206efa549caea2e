/*
 * Holds the app-wide settings in static fields and loads them when an AppSettings is built. The
 * language starts from the device locale and falls back to English when it is not in the supported
 * list. A "settings" file in the app's files directory can then override language, sound and
 * theme, and a "ratings" file restores the RatingPrompt counters. Last, the constructor builds the
 * theme gradients and loads the chosen one into four renderer shaders. cycleTheme and
 * currentColors read the same themes and themeIndex, so they need the constructor to have run
 * first; saveSettings writes back the line the constructor reads.
 */
package app.crossword;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Date;
import java.util.Locale;
import java.util.Vector;

import app.game.RatingPrompt;

import model.Gradient;

import game.render.App;
import game.render.Constants;
import game.render.CrosswordRenderer;

public class AppSettings {


    /**
     * Stored as the third word of the settings line.
     */
    public static boolean soundEnabled= true;
    public static String language= "en";
    /**
     * Supported language codes; the locale and nothing else is checked against this list, and
     * order plays no part in the match.
     */
    public Vector<String> languages;
    /**
     * Index into themes, in 0 to themes.size()-1; 5 is kept when no version-1 settings line is
     * read.
     */
    public static int themeIndex= 5;
    /**
     * Built by the constructor with 16 gradients, so valid indexes are 0 to 15.
     */
    public static Vector<Gradient> themes;

    public AppSettings()
    {
        languages= new Vector<String>();

        languages.add("da");
        languages.add("de");
        languages.add("et");
        languages.add("fi");
        languages.add("fr");
        languages.add("en");
        languages.add("es");
        languages.add("it");
        languages.add("lt");
        languages.add("lv");
        languages.add("nl");
        languages.add("no");
        languages.add("pl");
        languages.add("pt");
        languages.add("ru");
        languages.add("sv");
        languages.add("bg");
        languages.add("cs");
        languages.add("hr");
        languages.add("hu");
        languages.add("ro");
        languages.add("sk");
        languages.add("sl");
        languages.add("sr");
        languages.add("tr");
        languages.add("uk");



 // Only the language part of the locale is used, so "de" from a German locale matches whatever its
 // region.
 Locale currentLocale = Locale.getDefault();
 language = currentLocale.getLanguage();
 boolean matched= false;

// fallback or redirect language
 if ((language.equals("nb")) || (language.equals("nn")))
 language = "no";


 // Sets matched when the code is in the list; for a device language such as "ja" nothing matches
 // and the next step picks "en".
 for (String s : languages) if (s.equals(language))
 {

     matched = true;
     break;
 }

 if (!matched) language = "en";

        FileInputStream istream;
        BufferedReader reader;
        String data;
        Vector<String> words;
        File settings= new File(App.context.getFilesDir()+"/settings");
        // A missing file throws FileNotFoundException, an IOException, which is caught below, so
        // the locale-based defaults stay.
        try (FileInputStream in = new FileInputStream(settings)) {
            istream= in;
            reader = new BufferedReader(new InputStreamReader(istream));
            data= reader.readLine();
            if (data != null)
            {
                // Expected line is "1 <language> <sound> <themeIndex>"; for example "1 de false 3"
                // gives German, sound off and theme 3.
                words = TextSplitter.split(data, ' ');

                // The first word is a format tag; any value but 1 leaves every setting unchanged.
                int i = Integer.parseInt(words.get(0));
                if (i == 1) {
                    language= words.get(1);
                    soundEnabled= Boolean.parseBoolean(words.get(2));
                    themeIndex= Integer.parseInt(words.get(3));

                }
            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set to now before the file is read so it also serves as today's date in the comparison
        // below.
        RatingPrompt.lastPromptTime= System.currentTimeMillis();
        File ratings= new File(App.context.getFilesDir()+"/ratings");
        try (FileInputStream in = new FileInputStream(ratings)) {
            istream= in;
            reader = new BufferedReader(new InputStreamReader(istream));
            data= reader.readLine();
            if (data != null)
            {
                words = TextSplitter.split(data, ' ');

                int i = Integer.parseInt(words.get(0));
                // Format tag 2, then total prompt count, session count and a saved time in
                // milliseconds.
                if (i == 2) {
                    RatingPrompt.totalPromptCount= Integer.parseInt(words.get(1));
                    RatingPrompt.sessionCount= Integer.parseInt(words.get(2));
                    long savedTime= Long.parseLong(words.get(3));

                    Date savedDate= new Date(savedTime);
                    Date currentDate= new Date(RatingPrompt.lastPromptTime);


                    // java.sql.Date prints as yyyy-mm-dd, so this compares calendar days and
                    // ignores the time; a save this morning and a check this evening give equal
                    // strings.
                    if (String.valueOf(savedDate).equals(String.valueOf(currentDate)))
                    {
                        RatingPrompt.promptPending= true;
                    }
                }

            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


        AppSettings.themes= new Vector<Gradient>();


        // Each gradient pairs two Constants colors as start and end; list position is the theme
        // index.
        themes.add(new Gradient(Constants.bgTop, Constants.bgBottom));
        themes.add(new Gradient(Constants.bgBottom, Constants.panelTop));
        themes.add(new Gradient(Constants.panelTop, Constants.panelBottom));
        themes.add(new Gradient(Constants.accentTop, Constants.accentBottom));
        themes.add(new Gradient(Constants.buttonTop, Constants.buttonBottom));
        themes.add(new Gradient(Constants.buttonBottom, Constants.selectTop));
        themes.add(new Gradient(Constants.selectBottom, Constants.selectTop));
        themes.add(new Gradient(Constants.warnTop, Constants.hintTop));
        themes.add(new Gradient(Constants.hintBottom, Constants.warnBottom));
        themes.add(new Gradient(Constants.warnTop, Constants.warnMid));
        themes.add(new Gradient(Constants.dangerTop, Constants.dangerBottom));
        themes.add(new Gradient(Constants.okTop, Constants.okBottom));
        themes.add(new Gradient(Constants.lineTop, Constants.lineBottom));
        themes.add(new Gradient(Constants.shadowTop, Constants.shadowBottom));
        themes.add(new Gradient(Constants.glowTop, Constants.lineTop));
        themes.add(new Gradient(Constants.glowMid, Constants.glowBottom));


        // Start color goes to shader A and end to shader B; the scaled copies used by dialogs get
        // the same colors so dialogs match the screen. Each call passes Constants.convertColor of
        // the color along with the color itself.
        CrosswordRenderer.shaderGradientA.setGradient(Constants.convertColor(themes.get(themeIndex).start), themes.get(themeIndex).start);
        CrosswordRenderer.shaderGradientB.setGradient(Constants.convertColor(themes.get(themeIndex).end), themes.get(themeIndex).end);

        CrosswordRenderer.shaderScaledGradientA.setGradient(Constants.convertColor(themes.get(themeIndex).start), themes.get(themeIndex).start);
        CrosswordRenderer.shaderScaledGradientB.setGradient(Constants.convertColor(themes.get(themeIndex).end), themes.get(themeIndex).end);

    }






    /**
     * true steps forward and false back, wrapping at both ends: forward from 15 gives 0, back from
     * 0 gives 15. The shaders are reloaded the same way as in the constructor; nothing is saved
     * until saveSettings runs.
     */
    public static void cycleTheme(boolean direction)
    {
        themeIndex= (direction)?(themeIndex+1):(themeIndex-1);

        if (themeIndex >= themes.size()) themeIndex= 0;
        else if (themeIndex < 0) themeIndex= themes.size()-1;


        CrosswordRenderer.shaderGradientA.setGradient(Constants.convertColor(themes.get(themeIndex).start), themes.get(themeIndex).start);
        CrosswordRenderer.shaderGradientB.setGradient(Constants.convertColor(themes.get(themeIndex).end), themes.get(themeIndex).end);

        CrosswordRenderer.shaderScaledGradientA.setGradient(Constants.convertColor(themes.get(themeIndex).start), themes.get(themeIndex).start);
        CrosswordRenderer.shaderScaledGradientB.setGradient(Constants.convertColor(themes.get(themeIndex).end), themes.get(themeIndex).end);
    }




    /**
     * The end color of the current theme, used for tinted highlights and theme-colored panels.
     */
    public static float[] currentColors()
    {
        return themes.get(themeIndex).end;
    }




    /**
     * FileWriter without append replaces the file with a single line such as "1 en true 5"; the
     * boolean is written as "true" or "false", which parseBoolean reads back. The rating state is
     * saved next even when writing the settings fails, since that exception is caught first.
     */
    public static void saveSettings()
    {
        File settings= new File(App.context.getFilesDir()+"/settings");
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(settings))) {
           String text = "1";

            text+= " ";
            text+= language;
            text+= " ";
            text+= soundEnabled;
            text+= " ";
            text+= AppSettings.themeIndex;

            writer.write(text);
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        RatingPrompt.saveRatingState();

    }
}
