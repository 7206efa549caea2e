/*
 * Runs the crossword game on the OpenGL thread. Surface creation compiles every shader, fixes an
 * aspect-scaled orthographic projection, loads atlases and fonts, and builds the GameScreen. Each
 * frame advances a capped clock and feeds the first pointer's oldest queued event either to the
 * open dialog or to the toolbar and then the current screen's handler, then draws. Every handler
 * uses the same cycle: action 1 picks the element under the point, 2 highlights it while the drag
 * point stays on it, and 3 fires it if released on it, then clears it. Screen ids seen here are 1
 * puzzle, 2 stats and 3 menu.
 */
package game.render;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import auth.SignInIntents;

import puzzle.Cell;
import puzzle.Shade;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.crossword.AppSettings;
import app.crossword.CrosswordGame;
import app.crossword.GameScreen;
import app.crossword.MainMenu;
import app.crossword.MenuScreen;
import app.crossword.StatsScreen;
import app.crossword.TextSplitter;
import app.crossword.PuzzlePanel;
import app.crossword.SpinningPanel;

import app.font.BitmapFont;

import app.game.BannerHideTask;
import app.game.HideMainViewTask;
import app.game.OpenDeveloperPageTask;
import app.game.OpenUrlTask;
import app.game.PlayGamesManager;
import game.RateAppTask;
import app.game.LoadAchievementsTask;
import app.game.LoadPlayerTask;
import app.game.ShowMainViewTask;
import app.game.ShowToastTask;

import app.render.QuadRenderer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import justinasmegames.crosswords.MainActivity;
import justinasmegames.crosswords.R;

import lang.Strings;

import scene.AnimatedElement;
import scene.TextElement;
import scene.ZeroBounds;
import scene.SceneGroup;
import scene.ToggleElement;

import shader.ShaderProgram;

import signin.AccountSignInClient;

import timing.FrameClock;

/**
 * The GL thread calls onSurfaceCreated before onDrawFrame. All static shaders, fonts and
 * aspectRatio stay null or zero until the first onSurfaceCreated has run.
 */
public class CrosswordRenderer implements GLSurfaceView.Renderer {
    /**
     * Every program gets the same projection. Vertex stages come in three forms: plain, scaled by
     * uScale, or offset by uCam. Fragment stages are textured, flat uColor, alpha-tinted, or a
     * vertical two-colour gradient.
     */
    public static ShaderProgram shaderColor, shaderTexture,
            shaderGradientA, shaderGradientB, shaderCamera, shaderScaled,
            shaderTint, shaderScaledTint, shaderScaledGradientA,
            shaderScaledGradientB;
    /**
     * fontNative also rebuilds each cell's letter quad when a saved game is restored in
     * continueSavedGame.
     */
    public static BitmapFont fontDefault, fontNative, fontBold;
    /**
     * Display width over height in pixels. For example, 1080 by 1920 gives 0.5625, so the visible
     * x range is -0.5625 to 0.5625 while y is always -1 to 1.
     */
    public static float aspectRatio;
    public static QuadRenderer shaderBasic;
    /**
     * Orthographic matrix filled once in onSurfaceCreated and copied into every shader program.
     */
    public final float[] projectionMatrix = new float[16];
    public GameScreen gameState;
    /**
     * lastFrameTime holds the wall-clock millisecond of the previous frame, from which each
     * frame's delta is measured.
     */
    public FrameClock frameClock;

    @Override
    public void onDrawFrame(GL10 arg0) {
        // The clear runs every frame, so the white clear colour shows while loading, before ready
        // is set, or while screenId is 4.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // ready stays false until onSurfaceCreated has built gameState, so this guard keeps the
        // frame from touching a null gameState.
        if (GameScreen.ready && GameScreen.screenId != 4) {
            long now = System.currentTimeMillis();
            // Example: 50 ms since the last frame is capped to 33, giving delta 0.033 s; a 16 ms
            // gap passes through as 0.016 s.
            long frameMillis = now - frameClock.lastFrameTime;
            // a long pause advances the game by one capped step only
            if (frameMillis > 33L) {
                frameMillis = 33L;
            }
            frameClock.lastFrameTime = now;
            double delta = frameMillis / 1000.0;
            gameState.elapsed += delta;
            // elapsed wraps at 60 seconds of capped play time and bumps frame. At the 33 ms cap,
            // that takes about 1819 frames.
            if (gameState.elapsed >= 60.0) {
                gameState.elapsed = 0;
                gameState.frame++;
            }
            // take the oldest queued event of each pointer: 1 = down, 3 = up
            for (TouchPointer s : App.pointers) {
                if (s.events.size() > 0) {
                    s.action = s.events.getFirst().pressed ? 1 : 3;
                    s.eventX = s.events.getFirst().x;
                    s.eventY = s.events.getFirst().y;
                }
                // The queue length is recorded before handling. The second loop compares against
                // it and consumes the head only if the length did not change meanwhile; otherwise
                // the same event is presented again next frame.
                s.pendingEvents = s.events.size();
            }
            // While a dialog is open, only the dialog sees input; the toolbar and screens get
            // none.
            if (MainMenu.dialogActive) {
                handleDialogTouch(gameState.overlay, GameScreen.pointers.get(0));
            } else {
                // The toolbar gets the first pointer on every screen before the screen's own
                // handler. Only pointers.get(0) drives input.
                handleToolbarTouch(gameState.toolbar, GameScreen.pointers.get(0));
                int screen = GameScreen.screenId;
                if (screen == 3) {
                    handleMenuTouch(gameState.menu, GameScreen.pointers.get(0));
                } else if (screen == 1) {
                    gameState.puzzle.handleTouch(GameScreen.pointers.get(0));
                } else if (screen == 2) {
                    handleStatsTouch(gameState.stats, GameScreen.pointers.get(0));
                }
            }
            // a handled event turns into 2 = held or 4 = released
            for (TouchPointer s : App.pointers) {
                // Only one event per pointer is removed per frame, so a burst of queued events
                // takes that many frames to drain.
                if (s.events.size() > 0 && s.pendingEvents == s.events.size()) {
                    s.action = s.events.getFirst().pressed ? 2 : 4;
                    s.events.removeFirst();
                }
            }

            if (MainMenu.dialogActive) {
                SceneGroup dialog = MainMenu.currentDialog;
                // Progress grows by 5 times delta, so at 0.033 s frames it adds 0.165 each frame,
                // passes 1 on the seventh frame, is clamped to 1.0, and animation stops.
                if (dialog.animating && (dialog.progress = (float) (5.0 * delta + dialog.progress)) > 1.0F) {
                    dialog.progress = 1.0F;
                    dialog.animating = false;
                }
                if (dialog.bounds.size() > 0) {
                    Iterator<ZeroBounds> iterator = dialog.bounds.iterator();
                    if (iterator.hasNext()) {
                        Objects.requireNonNull(iterator.next());
                        throw null;
                    }
                }
            }

            // Only the puzzle screen advances its own state over time; the toolbar spinner turns
            // on every screen that reaches here.
            if (GameScreen.screenId == 1) {
                gameState.puzzle.tick(delta);
            }
            gameState.toolbar.rotate(delta);
            gameState.draw();
        }
    }

    /**
     * Linear scan in vector order, so the first element whose bounds contain the point wins.
     * Returns null for an empty vector or a miss. Each hit is cast to AnimatedElement.
     */
    private static AnimatedElement findTouched(Vector<? extends Hint> elements, float x, float y) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).contains(x, y)) {
                return (AnimatedElement) elements.get(i);
            }
        }
        return null;
    }

    /**
     * Presses, drags and releases are all ignored while the dialog is still animating, so a tap
     * during the opening animation is lost.
     */
    private void handleDialogTouch(MainMenu overlay, TouchPointer pointer) {
        SceneGroup dialog = MainMenu.currentDialog;
        if (dialog.animating) {
            return;
        }
        int action = pointer.action;
        if (action == 1) {
            float x = pointer.eventX;
            float y = pointer.eventY;
            // Search order across the dialog's element groups sets the priority: buttons, arrows,
            // frames, toggles, then texts. A press on empty space stores null.
            AnimatedElement touched = findTouched(dialog.buttons, x, y);
            if (touched == null) {
                touched = findTouched(dialog.arrows, x, y);
            }
            if (touched == null) {
                touched = findTouched(dialog.frames, x, y);
            }
            if (touched == null) {
                touched = findTouched(dialog.toggles, x, y);
            }
            if (touched == null) {
                touched = findTouched(dialog.texts, x, y);
            }
            overlay.selected = touched;
        } else if (action == 2) {
            if (overlay.selected != null) {
                if (overlay.selected.contains(pointer.dragX, pointer.dragY)) {
                    overlay.selected.applyActive();
                } else {
                    overlay.selected.applyIdle();
                }
            }
        } else if (action == 3) {
            // A release with nothing selected does nothing, including no applyIdle.
            if (overlay.selected == null) {
                return;
            }
            // An action fires only if the finger lifts inside the same element it pressed.
            if (overlay.selected.contains(pointer.eventX, pointer.eventY)) {
                SceneGroup current = MainMenu.currentDialog;
                if (current == MainMenu.menuDialog) {
                    // closeDialog runs before the sprite comparisons below. Those comparisons read
                    // MainMenu.currentDialog afterward, so they depend on what closeDialog leaves
                    // there.
                    MainMenu.closeDialog();
                    if (overlay.selected == MainMenu.currentDialog.getSpriteAt(0)) {
                        // Settings are saved first because killProcess ends the process and
                        // nothing after it runs.
                        AppSettings.saveSettings();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else if (overlay.selected == MainMenu.currentDialog.getSpriteAt(1)) {
                        // UI work such as starting activities is posted with runOnUiThread because
                        // this code runs on the GL thread.
                        Activity activity = (Activity) App.context;
                        activity.runOnUiThread(new OpenDeveloperPageTask("Example Developer", activity));
                    } else if (overlay.selected == MainMenu.currentDialog.getSpriteAt(2)) {
                        Activity activity = (Activity) App.context;
                        activity.runOnUiThread(new OpenUrlTask("https://crosswords.example/", activity));
                    } else if (overlay.selected == MainMenu.currentDialog.getSpriteAt(3)) {
                        Activity activity = (Activity) App.context;
                        activity.runOnUiThread(new RateAppTask(activity));
                    } else if (overlay.selected == MainMenu.currentDialog.getSpriteAt(4)) {
                        Activity activity = (Activity) App.context;
                        // Builds a plain-text SEND intent with the app name as subject and the
                        // store link as body. The chooser lets the user pick the target app.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT",
                                "https://play.google.com/store/apps/details?id=com.example.crosswords");
                        activity.startActivity(Intent.createChooser(intent, "Share app via... "));
                    }
                } else if (current == MainMenu.mainDialog) {
                    // getCloseButton(0) closes the dialog without starting a game; any other hit
                    // leaves the dialog open unless it is sprite 0.
                    if (overlay.selected == current.getCloseButton(0)) {
                        MainMenu.closeDialog();
                    } else if (overlay.selected == MainMenu.currentDialog.getSpriteAt(0)) {
                        MainMenu.closeDialog();
                        CrosswordGame game = overlay.controller;
                        // The chosen category index, grid size and assistances flag are read from
                        // the overlay. The grid is square: size feeds both columns and rows.
                        int level = overlay.selectedIndex;
                        int size = overlay.gridSize;
                        boolean assistances = overlay.assistances;
                        ((Activity) App.context).runOnUiThread(new HideMainViewTask());
                        // The static board settings are written before the board is rebuilt below.
                        // buildGrid, reset, generatePuzzle and rebuildIndex then run in that order on
                        // the new values.
                        CrosswordGame.level = level;
                        CrosswordGame.timerEnabled = assistances;
                        CrosswordGame.columns = size;
                        CrosswordGame.rows = size;
                        CrosswordGame.solved = false;
                        game.buildGrid();
                        game.reset();
                        game.generatePuzzle();
                        game.rebuildIndex();
                        ((Activity) App.context).runOnUiThread(new ShowMainViewTask());
                        // Setting screen 1 makes the next frames route input to the puzzle and
                        // call its tick.
                        GameScreen.screenId = 1;
                        ((Activity) App.context).runOnUiThread(new BannerHideTask());
                    } else if (overlay.selected == MainMenu.currentDialog.arrows.get(0)) {
                        // The four arrows pair up: 0 and 1 call cycleCategory with false and true,
                        // and 2 and 3 call stepSize the same way. The dialog stays open so the
                        // changed choice can be seen.
                        overlay.cycleCategory(false);
                    } else if (overlay.selected == MainMenu.currentDialog.arrows.get(1)) {
                        overlay.cycleCategory(true);
                    } else if (overlay.selected == MainMenu.currentDialog.arrows.get(2)) {
                        overlay.stepSize(false);
                    } else if (overlay.selected == MainMenu.currentDialog.arrows.get(3)) {
                        overlay.stepSize(true);
                    } else if (overlay.selected == MainMenu.currentDialog.getToggle(0)) {
                        // XOR with true flips assistances; the toggle's checked state is then
                        // copied from it so both agree.
                        overlay.assistances ^= true;
                        ((ToggleElement) MainMenu.currentDialog.getToggle(0)).enabled = overlay.assistances;
                    }
                } else if (current == MainMenu.settingsDialog) {
                    if (overlay.selected == current.getCloseButton(0)) {
                        MainMenu.closeDialog();
                    } else if (overlay.selected == (AnimatedElement) MainMenu.currentDialog.arrows.get(0)) {
                        // Theme arrows reuse the same false-then-true pairing on
                        // AppSettings.cycleTheme.
                        AppSettings.cycleTheme(false);
                    } else if (overlay.selected == (AnimatedElement) MainMenu.currentDialog.arrows.get(1)) {
                        AppSettings.cycleTheme(true);
                    } else if (overlay.selected == MainMenu.currentDialog.getToggle(0)) {
                        // Same flip-then-copy pattern as the assistances toggle, so the switch
                        // graphic and the sound flag cannot disagree.
                        AppSettings.soundEnabled ^= true;
                        ((ToggleElement) MainMenu.currentDialog.getToggle(0)).enabled = AppSettings.soundEnabled;
                    }
                } else if (current == MainMenu.languageDialog) {
                    // A close-button hit does not return, so the text scan below still runs for
                    // that same selection.
                    if (overlay.selected == current.getCloseButton(0)) {
                        MainMenu.closeDialog();
                    }
                    // Each text entry's string is taken as a language value. Picking the language
                    // already set changes nothing and shows no toast. The loop stops after the
                    // first change.
                    for (int i = 0; i < MainMenu.languageDialog.texts.size(); i++) {
                        if (overlay.selected == MainMenu.languageDialog.texts.get(i)) {
                            String language = ((TextElement) overlay.selected).text;
                            boolean changed;
                            if (language.equals(AppSettings.language)) {
                                changed = false;
                            } else {
                                AppSettings.language = language;
                                changed = true;
                            }
                            if (changed) {
                                // Strings are reloaded before setupView rebuilds the menu, so the
                                // rebuilt labels and the toast text come from the new language.
                                overlay.loadLanguageStrings();
                                overlay.setupView();
                                String message = Strings.languageChanged;
                                ((Activity) App.context).runOnUiThread(new ShowToastTask(message));
                                break;
                            }
                        }
                    }
                } else if (current == MainMenu.rateDialog) {
                    // Any accepted release closes the rate dialog; only sprite 0 also launches the
                    // rating task.
                    MainMenu.closeDialog();
                    if (overlay.selected == MainMenu.currentDialog.getSpriteAt(0)) {
                        Activity activity = (Activity) App.context;
                        activity.runOnUiThread(new RateAppTask(activity));
                    }
                }
                // Vibration and click sound play only for a release inside the pressed element,
                // whichever dialog handled it.
                MainActivity.vibrate(50);
                MainActivity.playClickSound();
            }
            // Whether the release landed inside or outside, the element returns to idle and the
            // selection is cleared for the next press.
            overlay.selected.applyIdle();
            overlay.selected = null;
        }
    }

    /**
     * The spinner is the only toolbar element that can be pressed. Its hit test uses factor 1.2,
     * the same factor the menu and stats handlers use.
     */
    private void handleToolbarTouch(SpinningPanel toolbar, TouchPointer pointer) {
        int action = pointer.action;
        if (action == 1) {
            // Cleared on every press so a button from an earlier gesture cannot fire on this one's
            // release.
            toolbar.pressedButton = null;
            if (toolbar.spinner.containsScaled(pointer.eventX, pointer.eventY, 1.2F)) {
                toolbar.pressedButton = toolbar.spinner;
            }
        } else if (action == 2) {
            if (toolbar.pressedButton != null) {
                if (toolbar.pressedButton.containsScaled(pointer.dragX, pointer.dragY, 1.2F)) {
                    toolbar.pressedButton.applyActive();
                } else {
                    toolbar.pressedButton.applyIdle();
                }
            }
        } else if (action == 3) {
            if (toolbar.pressedButton != null) {
                if (toolbar.pressedButton.containsScaled(pointer.eventX, pointer.eventY, 1.2F)) {
                    if (toolbar.pressedButton == toolbar.spinner) {
                        // A completed tap on the spinner opens dialog 1, which, like all dialogs,
                        // then takes every touch from the next frame on.
                        MainMenu.openDialog(1);
                    }
                    MainActivity.vibrate(50);
                    MainActivity.playClickSound();
                }
                toolbar.pressedButton.applyIdle();
                toolbar.pressedButton = null;
            }
        }
    }

    /**
     * The branch order gives priority when hit areas overlap. Sign-in can be hit only while signed
     * out; achievements and leaderboard only while signed in; continue only once
     * MenuScreen.initialized is true.
     */
    private void handleMenuTouch(MenuScreen menu, TouchPointer pointer) {
        int action = pointer.action;
        if (action == 1) {
            menu.pressed = null;
            float x = pointer.eventX;
            float y = pointer.eventY;
            AnimatedElement touched = null;
            if (menu.signInButton.containsScaled(x, y, 1.2F) && !PlayGamesManager.isSignedIn()) {
                touched = menu.signInButton;
            } else if (menu.achievementsButton.containsScaled(x, y, 1.2F) && PlayGamesManager.isSignedIn()) {
                touched = menu.achievementsButton;
            } else if (menu.leaderboardButton.containsScaled(x, y, 1.2F) && PlayGamesManager.isSignedIn()) {
                touched = menu.leaderboardButton;
            } else if (MenuScreen.initialized && menu.continueButton.containsScaled(x, y, 1.2F)) {
                touched = menu.continueButton;
            } else if (menu.newGameButton.containsScaled(x, y, 1.2F)) {
                touched = menu.newGameButton;
            } else if (menu.statsButton.containsScaled(x, y, 1.2F)) {
                touched = menu.statsButton;
            } else if (menu.menuButton.containsScaled(x, y, 1.2F)) {
                touched = menu.menuButton;
            } else if (menu.languageButton.containsScaled(x, y, 1.2F)) {
                touched = menu.languageButton;
            }
            menu.pressed = touched;
        } else if (action == 2) {
            if (menu.pressed != null) {
                if (menu.pressed.containsScaled(pointer.dragX, pointer.dragY, 1.2F)) {
                    menu.pressed.applyActive();
                } else {
                    menu.pressed.applyIdle();
                }
            }
        } else if (action == 3) {
            if (menu.pressed != null) {
                if (menu.pressed.containsScaled(pointer.eventX, pointer.eventY, 1.2F)) {
                    AnimatedElement pressed = menu.pressed;
                    if (pressed == menu.menuButton) {
                        // Dialog ids opened from the menu: 2 for the menu button, 5 for new game,
                        // and 3 for language.
                        MainMenu.openDialog(2);
                    } else if (pressed == menu.signInButton) {
                        startSignIn();
                    } else if (pressed == menu.achievementsButton) {
                        ((Activity) App.context).runOnUiThread(new LoadAchievementsTask());
                    } else if (pressed == menu.leaderboardButton) {
                        ((Activity) App.context).runOnUiThread(new LoadPlayerTask());
                    } else if (pressed == menu.continueButton) {
                        // The saved game is loaded into the puzzle held by the menu;
                        // continueSavedGame itself switches to the puzzle screen.
                        continueSavedGame(menu.puzzle);
                    } else if (pressed == menu.newGameButton) {
                        MainMenu.openDialog(5);
                    } else if (pressed == menu.statsButton) {
                        openStats(menu.stats);
                    } else if (pressed == menu.languageButton) {
                        MainMenu.openDialog(3);
                    }
                    MainActivity.vibrate(50);
                    MainActivity.playClickSound();
                }
                menu.pressed.applyIdle();
                menu.pressed = null;
            }
        }
    }

    /**
     * Builds a sign-in client for the activity and picks one of three intent variants from its API
     * mode. The activity's onActivityResult receives the outcome under request code 9011.
     */
    private void startSignIn() {
        Activity activity = (Activity) App.context;
        GoogleSignInOptions options = GoogleSignInOptions.w;
        Objects.requireNonNull(options, "null reference");
        AccountSignInClient client = new AccountSignInClient(activity, options);
        Context context = client.context;
        // After subtracting 1: mode 2 gets the fallback action, mode 3 keeps the intent's own
        // action, and every other value gets the no-implementation action. For example, getApiMode
        // returning 3 gives mode 2, the fallback path.
        int mode = client.getApiMode() - 1;
        Intent intent;
        if (mode != 2) {
            if (mode != 3) {
                GoogleSignInOptions signInOptions = client.signInOptions;
                SignInIntents.logger.log("getNoImplementationSignInIntent()");
                intent = SignInIntents.createSignInIntent(context, signInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntents.createSignInIntent(context, client.signInOptions);
            }
        } else {
            GoogleSignInOptions signInOptions = client.signInOptions;
            SignInIntents.logger.log("getFallbackSignInIntent()");
            intent = SignInIntents.createSignInIntent(context, signInOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        activity.startActivityForResult(intent, 9011);
    }

    /**
     * Restores a saved puzzle from a per-language file. The format is a header line, then one line
     * per cell, then one line per word. The game is reset first so loaded values replace the
     * current board. After loading, whether or not reading succeeded, the index is rebuilt and the
     * puzzle screen is shown.
     */
    private void continueSavedGame(CrosswordGame game) {
        game.reset();
        // The file name is "saved" followed by the current language value, so each language keeps
        // its own save and switching language points at a different file.
        String path = App.context.getFilesDir() + "/saved" + AppSettings.language;
        try {
            File file = new File(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            int lineIndex = 0;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (lineIndex == 0) {
                    // header: board size, settings and counters
                    Vector<String> parts = TextSplitter.split(line, ' ');
                    // The header needs at least ten space-separated fields. Field 6 is present but
                    // never read.
                    CrosswordGame.columns = Integer.parseInt(parts.get(0));
                    CrosswordGame.rows = Integer.parseInt(parts.get(1));
                    CrosswordGame.level = Integer.parseInt(parts.get(2));
                    CrosswordGame.timerEnabled = Boolean.parseBoolean(parts.get(3));
                    CrosswordGame.solved = Boolean.parseBoolean(parts.get(4));
                    CrosswordGame.elapsedTime = Integer.parseInt(parts.get(5));
                    CrosswordGame.hintsLeft = Integer.parseInt(parts.get(7));
                    CrosswordGame.bonusTimer = Integer.parseInt(parts.get(8));
                    CrosswordGame.hintsUsed = Integer.parseInt(parts.get(9));
                    // The grid is built only after columns and rows are read, so the cell lines
                    // that follow can be addressed by index.
                    game.buildGrid();
                } else if (lineIndex < CrosswordGame.columns * CrosswordGame.rows + 1) {
                    // one line per cell
                    Vector<String> parts = TextSplitter.split(line, '=');
                    Cell cell = CrosswordGame.cells.get(lineIndex - 1);
                    boolean active = Boolean.parseBoolean(parts.get(0));
                    boolean revealed = Boolean.parseBoolean(parts.get(1));
                    boolean checked = Boolean.parseBoolean(parts.get(2));
                    // Each cell line needs seven '='-separated fields. The two character fields
                    // must be non-empty, because charAt(0) is taken.
                    char solution = parts.get(3).charAt(0);
                    char entered = parts.get(4).charAt(0);
                    int wordAcross = Integer.parseInt(parts.get(5));
                    int wordDown = Integer.parseInt(parts.get(6));
                    cell.used = active;
                    cell.revealed = revealed;
                    cell.shared = checked;
                    cell.solution = solution;
                    cell.letter = entered;
                    cell.row = wordAcross;
                    cell.column = wordDown;
                    // The letter quad is rebuilt from the entered character at the cell's
                    // position, with a size of width times scale, so restored letters draw at
                    // once.
                    cell.letterQuad = fontNative.glyphQuad(entered, cell.x, cell.y, cell.width * cell.scale);
                } else {
                    // remaining lines are the words
                    Vector<String> parts = TextSplitter.split(line, ' ');
                    Vector<Shade> words = CrosswordGame.words;
                    String word = parts.get(0);
                    boolean solved = Boolean.parseBoolean(parts.get(1));
                    // Words are appended in file order; each line is the word followed by its
                    // solved flag.
                    words.add(new Shade(word, solved));
                }
                lineIndex++;
            }
            reader.close();
        } catch (IOException e) {
            // An IOException, such as a missing save file, is printed and stops reading. Whatever
            // was loaded so far stays, and the code below still runs.
            e.printStackTrace();
        }
        // The index is rebuilt only after every cell and word is in place.
        game.rebuildIndex();
        PuzzlePanel panel = game.ui;
        // The on-screen counter text and its counter are both reset, not restored from the file.
        panel.counterText = "0";
        panel.counter.reset();
        GameScreen.screenId = 1;
        ((Activity) App.context).runOnUiThread(new BannerHideTask());
    }

    /**
     * Fills three groups of four labels, one group per difficulty. Each label's text is set before
     * its build call, then the stats screen is shown.
     */
    private void openStats(StatsScreen stats) {
        stats.easyPuzzlesLabel.text = Strings.played + ": " + StatsScreen.easyPuzzles;
        stats.easyPuzzlesLabel.build();
        int easyTotal = StatsScreen.easyTime;
        int easyPlayed = StatsScreen.easyPuzzles;
        stats.easyTimeLabel.text = Strings.averageTime + ": "
                + PuzzlePanel.formatTime(easyTotal / (easyPlayed <= 0 ? 1 : easyPlayed));
        stats.easyTimeLabel.build();
        stats.easyBestTimeLabel.text = Strings.bestTime + ": " + PuzzlePanel.formatTime(StatsScreen.easyBestTime);
        stats.easyBestTimeLabel.build();
        // The "completed" line shows the easyHelps counter; the medium and hard groups below
        // follow the same pattern.
        stats.easyHelpsLabel.text = Strings.completed + ": " + StatsScreen.easyHelps;
        stats.easyHelpsLabel.build();

        stats.mediumPuzzlesLabel.text = Strings.played + ": " + StatsScreen.mediumPuzzles;
        stats.mediumPuzzlesLabel.build();
        int mediumTotal = StatsScreen.mediumTime;
        int mediumPlayed = StatsScreen.mediumPuzzles;
        stats.mediumTimeLabel.text = Strings.averageTime + ": "
                + PuzzlePanel.formatTime(mediumTotal / (mediumPlayed <= 0 ? 1 : mediumPlayed));
        stats.mediumTimeLabel.build();
        stats.mediumBestTimeLabel.text = Strings.bestTime + ": " + PuzzlePanel.formatTime(StatsScreen.mediumBestTime);
        stats.mediumBestTimeLabel.build();
        stats.mediumHelpsLabel.text = Strings.completed + ": " + StatsScreen.mediumHelps;
        stats.mediumHelpsLabel.build();

        stats.hardPuzzlesLabel.text = Strings.played + ": " + StatsScreen.hardPuzzles;
        stats.hardPuzzlesLabel.build();
        int hardTotal = StatsScreen.hardTime;
        int hardPlayed = StatsScreen.hardPuzzles;
        stats.hardTimeLabel.text = Strings.averageTime + ": "
                + PuzzlePanel.formatTime(hardTotal / (hardPlayed <= 0 ? 1 : hardPlayed));
        stats.hardTimeLabel.build();
        stats.hardBestTimeLabel.text = Strings.bestTime + ": " + PuzzlePanel.formatTime(StatsScreen.hardBestTime);
        stats.hardBestTimeLabel.build();
        stats.hardHelpsLabel.text = Strings.completed + ": " + StatsScreen.hardHelps;
        stats.hardHelpsLabel.build();
        GameScreen.screenId = 2;
    }

    /**
     * The back button is the only pressable element; a completed tap on it returns to the menu,
     * screen 3.
     */
    private void handleStatsTouch(StatsScreen stats, TouchPointer pointer) {
        int action = pointer.action;
        if (action == 1) {
            stats.pressed = null;
            if (stats.backButton.containsScaled(pointer.eventX, pointer.eventY, 1.2F)) {
                stats.pressed = stats.backButton;
            }
        } else if (action == 2) {
            if (stats.pressed != null) {
                if (stats.pressed.containsScaled(pointer.dragX, pointer.dragY, 1.2F)) {
                    stats.pressed.applyActive();
                } else {
                    stats.pressed.applyIdle();
                }
            }
        } else if (action == 3) {
            if (stats.pressed != null) {
                if (stats.pressed.containsScaled(pointer.eventX, pointer.eventY, 1.2F)) {
                    if (stats.pressed == stats.backButton) {
                        GameScreen.screenId = 3;
                    }
                    MainActivity.vibrate(50);
                    MainActivity.playClickSound();
                }
                stats.pressed.applyIdle();
                stats.pressed = null;
            }
        }
    }

    /**
     * Empty, so the viewport and projection set in onSurfaceCreated from display metrics are not
     * updated when the surface size changes.
     */
    @Override
    public void onSurfaceChanged(GL10 arg0, int arg1, int arg2) {
    }

    @Override
    public void onSurfaceCreated(GL10 arg0, EGLConfig arg1) {
        // ready is cleared first and set again only at the end, so onDrawFrame skips game work
        // while shaders, textures and gameState are being rebuilt.
        GameScreen.ready = false;
        // Shared vertex stage: passes texture coordinates through and multiplies the position by
        // uVPMatrix.
        String v = "uniform mat4 uVPMatrix;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                + "void main() {  TexCoords = vTexCoords;  gl_Position = uVPMatrix * vPosition;}";
        shaderTexture = new ShaderProgram(v,
                "precision mediump float;uniform sampler2D vSample;varying vec2 TexCoords;"
                        + "void main() {vec4 FragColor = texture2D(vSample,TexCoords);   gl_FragColor = FragColor;}");
        shaderColor = new ShaderProgram(v,
                "precision mediump float;uniform vec4 uColor;"
                        + "void main() {   gl_FragColor = uColor;}");
        // The tint stage uses only the texture's alpha channel as a mask over uColor, so a glyph
        // or icon texture can be drawn in any colour.
        shaderTint = new ShaderProgram(v,
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor;varying vec2 TexCoords;"
                        + "void main() {   gl_FragColor = texture2D(vSample,TexCoords).w*uColor;}");
        // Scaled variants multiply x and y by uScale, then force z to 0 and w to 1 before
        // projection.
        shaderScaled = new ShaderProgram(
                "uniform mat4 uVPMatrix;uniform float uScale;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                        + "void main() {  TexCoords = vTexCoords;  vec4 pos = vec4(vPosition.x*uScale,vPosition.y*uScale,0,1);  gl_Position = uVPMatrix * pos;}",
                "precision mediump float;uniform sampler2D vSample;varying vec2 TexCoords;"
                        + "void main() {vec4 FragColor = texture2D(vSample,TexCoords);   gl_FragColor = FragColor;}");
        // The camera variant subtracts uCam from x and y, shifting the whole drawn layer by the
        // camera offset.
        shaderCamera = new ShaderProgram(
                "uniform mat4 uVPMatrix;uniform vec2 uCam;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                        + "void main() {  TexCoords = vTexCoords;  vec4 pos = vec4(vPosition.x-uCam.x,vPosition.y-uCam.y,0,1);  gl_Position = uVPMatrix * pos;}",
                "precision mediump float;uniform sampler2D vSample;varying vec2 TexCoords;"
                        + "void main() {vec4 FragColor = texture2D(vSample,TexCoords);   gl_FragColor = FragColor;}");
        shaderScaledTint = new ShaderProgram(
                "uniform mat4 uVPMatrix;uniform float uScale;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                        + "void main() {  TexCoords = vTexCoords;  vec4 pos = vec4(vPosition.x*uScale,vPosition.y*uScale,0,1);  gl_Position = uVPMatrix * pos;}",
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor;varying vec2 TexCoords;"
                        + "void main() {   gl_FragColor = texture2D(vSample,TexCoords).w*uColor;}");
        // Gradient factor y is 0 when TexCoords.y equals uMinMax.y, giving uColor1, and 1 when it
        // equals uMinMax.x, giving uColor2. Example: uMinMax (0.2, 0.6) and TexCoords.y 0.4 give y
        // = 0.5, an even blend. The result is masked by texture alpha.
        shaderGradientA = new ShaderProgram(v,
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor1;uniform vec4 uColor2;uniform vec2 uMinMax;varying vec2 TexCoords;"
                        + "void main() {   float y = (TexCoords.y-uMinMax.y)/(uMinMax.x-uMinMax.y);   vec4 color = uColor1*(1.0-y)+uColor2*y;   gl_FragColor = texture2D(vSample,TexCoords).w*color;}");
        shaderScaledGradientA = new ShaderProgram(
                "uniform mat4 uVPMatrix;uniform float uScale;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                        + "void main() {  TexCoords = vTexCoords;  vec4 pos = vec4(vPosition.x*uScale,vPosition.y*uScale,0,1);  gl_Position = uVPMatrix * pos;}",
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor1;uniform vec4 uColor2;uniform vec2 uMinMax;varying vec2 TexCoords;"
                        + "void main() {   float y = (TexCoords.y-uMinMax.y)/(uMinMax.x-uMinMax.y);   vec4 color = uColor1*(1.0-y)+uColor2*y;   gl_FragColor = texture2D(vSample,TexCoords).w*color;}");
        // Same source as gradient A. Uniforms are stored per GL program, so the two keep separate
        // colour and range settings.
        shaderGradientB = new ShaderProgram(v,
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor1;uniform vec4 uColor2;uniform vec2 uMinMax;varying vec2 TexCoords;"
                        + "void main() {   float y = (TexCoords.y-uMinMax.y)/(uMinMax.x-uMinMax.y);   vec4 color = uColor1*(1.0-y)+uColor2*y;   gl_FragColor = texture2D(vSample,TexCoords).w*color;}");
        shaderScaledGradientB = new ShaderProgram(
                "uniform mat4 uVPMatrix;uniform float uScale;attribute vec4 vPosition;attribute vec2 vTexCoords;varying vec2 TexCoords;"
                        + "void main() {  TexCoords = vTexCoords;  vec4 pos = vec4(vPosition.x*uScale,vPosition.y*uScale,0,1);  gl_Position = uVPMatrix * pos;}",
                "precision mediump float;uniform sampler2D vSample;uniform vec4 uColor1;uniform vec4 uColor2;uniform vec2 uMinMax;varying vec2 TexCoords;"
                        + "void main() {   float y = (TexCoords.y-uMinMax.y)/(uMinMax.x-uMinMax.y);   vec4 color = uColor1*(1.0-y)+uColor2*y;   gl_FragColor = texture2D(vSample,TexCoords).w*color;}");
        shaderBasic = new QuadRenderer();
        // System display metrics give the full display size in pixels, which sizes both the
        // viewport and the aspect ratio.
        float width = Resources.getSystem().getDisplayMetrics().widthPixels;
        float height = Resources.getSystem().getDisplayMetrics().heightPixels;
        aspectRatio = width / height;
        GLES20.glViewport(0, 0, (int) width, (int) height);
        // x spans -aspectRatio to aspectRatio and y spans -1 to 1, so one unit means the same
        // on-screen length on both axes.
        Matrix.orthoM(projectionMatrix, 0, -aspectRatio, aspectRatio, -1f, 1f, -1, 1);
        // Every program needs the projection uploaded; a newly added program must also be given it
        // here.
        shaderTexture.setProjection(projectionMatrix);
        shaderColor.setProjection(projectionMatrix);
        shaderTint.setProjection(projectionMatrix);
        shaderScaled.setProjection(projectionMatrix);
        shaderCamera.setProjection(projectionMatrix);
        shaderScaledTint.setProjection(projectionMatrix);
        shaderGradientA.setProjection(projectionMatrix);
        shaderScaledGradientA.setProjection(projectionMatrix);
        shaderGradientB.setProjection(projectionMatrix);
        shaderScaledGradientB.setProjection(projectionMatrix);
        // A fresh map is created on each surface creation. Each atlas is registered under its
        // string key.
        Assets.ids = new HashMap<>();
        Assets.loadAtlas(App.context, R.drawable.hl, Assets.ids,
                "hl");
        Assets.loadAtlas(App.context, R.drawable.quad,
                Assets.ids, "quad");
        Assets.loadAtlas(App.context, R.drawable.services,
                Assets.ids, "services");
        Assets.loadAtlas(App.context, R.drawable.dialog04,
                Assets.ids, "dialog04");
        Assets.loadAtlas(App.context, R.drawable.dialog3,
                Assets.ids, "dialog3");
        Assets.loadAtlas(App.context, R.drawable.buttons,
                Assets.ids, "buttons");
        Assets.loadAtlas(App.context, R.drawable.lbutton,
                Assets.ids, "lbutton");
        Assets.loadAtlas(App.context, R.drawable.dialogimages,
                Assets.ids, "dialogimages");
        Assets.loadAtlas(App.context, R.drawable.switches,
                Assets.ids, "switches");
        Assets.loadAtlas(App.context, R.drawable.shadow,
                Assets.ids, "shadow");
        Assets.loadAtlas(App.context, R.drawable.shadow2,
                Assets.ids, "shadow2");
        Assets.loadAtlas(App.context, R.drawable.flags,
                Assets.ids, "flags");
        Assets.loadAtlas(App.context, R.drawable.difficulty,
                Assets.ids, "difficulty");
        Assets.loadAtlas(App.context, R.drawable.difficultyhl,
                Assets.ids, "difficultyhl");
        Assets.loadAtlas(App.context, R.drawable.uistuff,
                Assets.ids, "uistuff");
        Assets.loadAtlas(App.context, R.drawable.commons,
                Assets.ids, "commons");
        Assets.loadAtlas(App.context, R.drawable.langborder,
                Assets.ids, "langborder");
        Assets.loadAtlas(App.context, R.drawable.prelang,
                Assets.ids, "prelang");
        // "object" is loaded as a single texture, not as an atlas, and stored under its own key.
        Assets.ids.put("object",
                Assets.loadTexture(App.context, R.drawable.object));
        fontDefault = new BitmapFont(8.0F, "fonts/default");
        fontBold = new BitmapFont(8.0F, "fonts/bold");
        fontNative = new BitmapFont(4, "fonts/native");
        frameClock = new FrameClock(5);
        gameState = new GameScreen();
        // White is the clear colour used every frame.
        GLES20.glClearColor(1, 1, 1, 1);
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE and ONE_MINUS_SRC_ALPHA blend colours that are already multiplied by alpha, as the
        // tint and gradient stages produce by scaling colour by texture alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Set last, only once gameState and every resource above exist.
        GameScreen.ready = true;
    }
}
