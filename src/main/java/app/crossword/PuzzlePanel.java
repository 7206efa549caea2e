/*
 * Builds the crossword screen's widgets and places word tiles on the board. The constructor
 * creates the clue board, labels and buttons at positions taken from Layout and the renderer's
 * aspect ratio. layoutTiles reads the shared word list, picks a line count from the word count and
 * screen shape, and gives each word a label position and background quad. It then hands the
 * laid-out glyphs to a new TileGrid on the board. formatTime turns a second count into clock text.
 */
package app.crossword;

import app.font.BitmapFont;
import app.font.TextLayout;
import game.render.Assets;
import game.render.CrosswordRenderer;
import game.render.Quad;
import sprite.Pattern;
import puzzle.Shade;
import scene.AnimatedElement;
import scene.AnimationState;
import scene.DualFrameSprite;
import scene.ElementBase;
import scene.PulseElement;
import tiles.TileGrid;
import ui.Layout;

import java.util.Vector;

public class PuzzlePanel {
    public CrosswordGame game;
    public ClueView board;
    public Quad bounds;
    public ElementBase completedLabel;
    public PulseElement clearButton;
    public PulseElement hintButton;
    public PulseElement homeButton;
    public DualFrameSprite nextButton;
    
    public TextLayout hintsLabel;
    
    public AnimationState counter;
    public String counterText;
    
    public AnimatedElement pressedButton;
    
    public PuzzlePanel(CrosswordGame game){
        this.game = game;
        //The main gameboard
        board = new ClueView(game);
        
        bounds = new Quad(0.0f, Layout.boardY + Layout.boardHeight + 0.01f, CrosswordRenderer.aspectRatio, 0.01f, 180.0);
        
        counterText = "0";
        completedLabel = new ElementBase(new TextLayout("Completed", 0.0f, Layout.boardY, 0.022f, 3));
        hintsLabel = new TextLayout("1", -0.06f, Layout.bottomBarY-0.04f, 0.02f, 3);
        
        // On a compact layout the counter sits at topBarY; otherwise it sits slightly above it.
        counter = new AnimationState(new TextLayout(counterText, 0.0f, Layout.compactLayout? Layout.topBarY : Layout.topBarY+0.015f, 0.022f, 3));
    
        clearButton =new PulseElement(0.1f, Layout.bottomBarY, 0.045f, 0.045f, new Pattern(1,2,1));
        hintButton =new PulseElement(-0.1f, Layout.bottomBarY, 0.05f, 0.05f, new Pattern(1,2,0));
        
        homeButton = new PulseElement(-CrosswordRenderer.aspectRatio+0.1f, Layout.topBarY, 0.05f, 0.05f, new Pattern(2,2,2));
        nextButton = new DualFrameSprite(0.0f, Layout.bottomBarY, 0.18f, 0.06f, "Next", 0.022f, Assets.ids.get("lbutton"));
        
        pressedButton = null;
    }

    public void layoutTiles(){
        int size, columns;
        float height, x, y, length;
        int offset;

        // Chooses the line count from the word count, and narrow screens (aspect ratio under 0.65)
        // allow more lines. For example, 10 words on a narrow screen pass the 18, 15 and 12 tests
        // and meet the over-9 case, giving 4. On a wide screen, 12 words also give 4.
        if(CrosswordRenderer.aspectRatio < 0.65f) {
            if (CrosswordGame.words.size() <= 18) {
                if (CrosswordGame.words.size() > 15) {
                    columns = 6;
                } else {
                    if (CrosswordGame.words.size() <= 12 && CrosswordGame.words.size() != 5) {
                        if(CrosswordGame.words.size() > 9 || CrosswordGame.words.size() == 8 || CrosswordGame.words.size() == 7 || CrosswordGame.words.size() == 4){
                            columns = 4;
                        } else {
                            if(CrosswordGame.words.size()==2) {
                                columns = 2;
                            } else if(CrosswordGame.words.size()==1) {
                                columns = 1;
                            } else {
                                columns = 3;
                            }
                        }
                    } else {
                        columns = 5;
                    }
                }
            } else {
                columns = 7;
            }
        } else {
            if(CrosswordGame.words.size() <= 16){
                if (CrosswordGame.words.size() > 9) {
                    columns = 4;
                } else {
                    if(CrosswordGame.words.size()==3 || CrosswordGame.words.size()==9){
                        columns = 3;
                    } else {
                        if(CrosswordGame.words.size()==1) {
                            columns = 1;
                        } else {
                            columns = 2;
                        }
                    }
                }
            } else {
                columns = 5;
            }
        }

        BitmapFont font = CrosswordRenderer.fontDefault;
        Vector<Shade> tiles = CrosswordGame.words;
        float top = Layout.boardY;
        float aspectRatio = CrosswordRenderer.aspectRatio;
        
        TileGrid cellAnimator = new TileGrid(18);
        Vector<float[]> temp = new Vector<>();
        Vector<float[]> temp2 = new Vector<>();


        int numtiles = tiles.size();
        int numperline = columns;
        length = Layout.boardHeight;

        float leftEdge = 0.0f;

        float textScale;
        // Each line gets an equal share of the board height.
        length/=numperline;


        offset=0;
        y = top;

        // The first line takes numtiles/numperline words; the recomputation at the end of the loop
        // sets the share for each later line.
        size = numtiles/numperline + 0;
        // y starts (numperline-1) line heights above boardY and drops by twice height after each
        // line.
        y += (numperline-1)*length;

        float extra = font.offsetOf(size, aspectRatio);
        x = leftEdge + extra;  // x is the left inset position
        if(CrosswordGame.level==6)
            textScale = 0.018f;
        else
            textScale = 0.015f;

        height = length;
        int strips = numperline;
        // Each pass fills one line with words offset through size-1, then spreads the rest over
        // the remaining lines. With 10 words and 4 lines, size goes 2, 4, 7, 10, so the lines hold
        // words 0-1, 2-3, 4-6 and 7-9. strips never falls below 1, so the division is never by
        // zero and the last line takes every remaining word.
        for(int k=0; k<numperline; k++){
            for(int j=offset; j<size; j++){
                Shade tile = tiles.get(j);
                tile.labelX = x;
                tile.labelY = y;
                tile.halfHeight = height;
                tile.background = new Quad(x, y, 0.15f, height);

                // Glyphs of found words go to temp2 and the rest to temp; these become foundGlyphs
                // and glyphs on the grid.
                if(!tiles.get(j).found)
                    temp.addAll(font.layoutCentered(tiles.get(j).text, x, y, textScale));
                else
                    temp2.addAll(font.layoutCentered(tiles.get(j).text, x, y, textScale));
                // The step and each line's starting inset both come from the font, given how many
                // words that line holds.
                x+=font.scaleFor(size - offset, aspectRatio);
            }
            y-=height*2f;
            
            //spread the remaining words evenly over the remaining rows
            if(strips>1) strips--;
            
            offset = size;
            size += (numtiles-size)/(strips);

            extra = font.offsetOf(size - offset, aspectRatio);
            x = leftEdge + extra;  // x is the left inset position
        }

        cellAnimator.glyphs = temp;
        cellAnimator.foundGlyphs = temp2;
        board.cellAnimator = cellAnimator;
    }

    /**
     * Formats as mm:ss, with an unpadded hour field in front once the count reaches an hour: 59
     * gives 00:59 and 3725 gives 1:02:05.
     */
    public static String formatTime(int seconds ){
        String time = "";

        int hours = seconds/3600;
        int minutes = (seconds-hours*3600)/60;

        if(hours>0){
            time = hours + ":";
        }

        if(minutes<10){
            time = time + "0"+minutes + ":";
        }else time = time + minutes + ":";

        {
            int s = seconds - hours * 3600 - minutes * 60;
            if (s < 10) {
                time = time + "0" + s;
            } else time = time + s;
        }

        return time;
    }
}
