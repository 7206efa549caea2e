package app.crossword;

import app.font.TextLayout;
import app.font.TextLayoutAligned;
import game.render.App;
import game.render.CrosswordRenderer;
import sprite.Pattern;
import scene.AnimatedElement;
import scene.PulseElement;
import ui.Layout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Per-difficulty totals are static, so every StatsScreen shares them and each construction
 * overwrites them from the stats file.
 */
public class StatsScreen {
    public static int easyPuzzles = 0;      //easy puzzles finished
    public static int easyTime = 0;         //time in easy puzzles
    public static int easyBestTime = 0;        //best time in easy puzzles
    public static int easyHelps = 0;        //total number of easy helps used
    
    public static int mediumPuzzles = 0;
    public static int mediumTime = 0;
    public static int mediumBestTime = 0;
    public static int mediumHelps = 0;
    
    public static int hardPuzzles = 0;
    public static int hardTime = 0;
    public static int hardBestTime = 0;
    public static int hardHelps = 0;
    
    public TextLayout titleLabel = new TextLayoutAligned("Statistics", 0.0f, Layout.topBarY, 0.0275f, 3);
    public PulseElement backButton = new PulseElement(-CrosswordRenderer.aspectRatio+0.1f, Layout.topBarY, 0.05f, 0.05f, new Pattern(2,2,2));
    
    //three sections: Easy, Medium and Hard
    
    //Easy
    public TextLayout easyButton = new TextLayout("Easy", -0.1f, 0.675f, 0.025f, 1);
    
    /**
     * Field initializers run before the constructor body, so these labels show the totals as they
     * stood before the file below is read. On a first construction that is the initial zeros.
     * CrosswordRenderer.openStats rebuilds all twelve from the read totals before the screen shows.
     */
    public TextLayout easyPuzzlesLabel = new TextLayout("Puzzles solved: "+easyPuzzles, -0.25f, 0.575f, 0.02f, 1);
    public TextLayout easyTimeLabel = new TextLayout("Average time: "+easyTime, -0.25f, 0.495f, 0.02f, 1);
    public TextLayout easyBestTimeLabel = new TextLayout("Words found: "+easyBestTime, -0.25f, 0.415f, 0.02f, 1);
    public TextLayout easyHelpsLabel = new TextLayout("Helps used: "+easyHelps, -0.25f, 0.335f, 0.02f, 1);
    
    //Medium
    public TextLayout mediumButton = new TextLayout("Medium", -0.1f, 0.18f, 0.025f, 1);
    
    public TextLayout mediumPuzzlesLabel = new TextLayout("Puzzles solved: "+mediumPuzzles, -0.25f, 0.08f, 0.02f, 1);
    public TextLayout mediumTimeLabel = new TextLayout("Average time: "+mediumTime, -0.25f, 0.00f, 0.02f, 1);
    public TextLayout mediumBestTimeLabel = new TextLayout("Words found: "+mediumBestTime, -0.25f, -0.08f, 0.02f, 1);
    public TextLayout mediumHelpsLabel = new TextLayout("Helps used: "+mediumHelps, -0.25f, -0.16f, 0.02f, 1);
    
    //Hard
    public TextLayout hardButton = new TextLayout("Hard", -0.1f, -0.31f, 0.025f, 1);
    
    public TextLayout hardPuzzlesLabel = new TextLayout("Puzzles solved: "+hardPuzzles, -0.25f, -0.41f, 0.02f, 1);
    public TextLayout hardTimeLabel = new TextLayout("Average time: "+hardTime, -0.25f, -0.49f, 0.02f, 1);
    public TextLayout hardBestTimeLabel = new TextLayout("Words found: "+hardBestTime, -0.25f, -0.57f, 0.02f, 1);
    public TextLayout hardHelpsLabel = new TextLayout("Helps used: "+hardHelps, -0.25f, -0.65f, 0.02f, 1);
    
    public AnimatedElement pressed;
    
    public StatsScreen(){
        // Stats live in a file named "stats" inside the app's private files directory.
        String filePath = App.context.getFilesDir() + "/" + "stats";
        
        try{
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filePath))));
            String line;
            
            // Only the first line is read. It holds twelve integers separated by single spaces:
            // puzzles, time, best time and helps for easy, then medium, then hard. An empty file
            // leaves every total unchanged.
            if((line = reader.readLine())!=null){
                // Each index is the position of the space that ends one field. The eleventh space
                // (hW) ends hardBestTime, and the last field runs to the end of the line. For "3 95
                // 40 2 ..." eP is 1 and eT is 4.
                int eP = line.indexOf(" ");
                int eT = line.indexOf(" ", eP + 1);
                int eW = line.indexOf(" ", eT + 1);
                int eH = line.indexOf(" ", eW + 1);
                
                int mP = line.indexOf(" ", eH + 1);
                int mT = line.indexOf(" ", mP + 1);
                int mW = line.indexOf(" ", mT + 1);
                int mH = line.indexOf(" ", mW + 1);
                
                int hP = line.indexOf(" ", mH + 1);
                int hT = line.indexOf(" ", hP + 1);
                int hW = line.indexOf(" ", hT + 1);
                
                int last = line.length();
                
                //Easy Variables
                easyPuzzles = Integer.parseInt(line.substring(0, eP));
                easyTime = Integer.parseInt(line.substring(eP + 1, eT));
                easyBestTime = Integer.parseInt(line.substring(eT + 1, eW));
                easyHelps = Integer.parseInt(line.substring(eW + 1, eH));
                //Medium Variables
                mediumPuzzles = Integer.parseInt(line.substring(eH + 1, mP));
                mediumTime = Integer.parseInt(line.substring(mP + 1, mT));
                mediumBestTime = Integer.parseInt(line.substring(mT + 1, mW));
                mediumHelps = Integer.parseInt(line.substring(mW + 1, mH));
                //Hard Variables
                hardPuzzles = Integer.parseInt(line.substring(mH + 1, hP));
                hardTime = Integer.parseInt(line.substring(hP + 1, hT));
                hardBestTime = Integer.parseInt(line.substring(hT + 1, hW));
                hardHelps = Integer.parseInt(line.substring(hW + 1, last));
            }
            
            reader.close();
        }catch(IOException e){
            e.printStackTrace();
        }
        pressed=null;
    }
}
