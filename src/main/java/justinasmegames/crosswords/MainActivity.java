/*
 * Android entry activity that builds the GL game view, stacks it with the ad banner and a sign-in
 * overlay, then tries a silent Play Games sign-in whose result goes to a SignInCompleteListener.
 * Static audio, vibrator and toast handles let other code play clicks, vibrate and show messages
 * once onCreate has run.
 */
package justinasmegames.crosswords;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.crossword.AppSettings;
import app.game.AdManager;
import app.game.PlayGamesManager;
import app.game.SignInCompleteListener;

import game.render.App;
import game.render.CrosswordRenderer;
import game.render.GameSurfaceView;

/**
 * Starts the game: the GL view in mainView, the banner below it, and Play Games sign-in.
 */
public class MainActivity extends Activity {
	public static AudioManager audioManager;
	public static View mainView;
	public static Toast toast;
	private static Vibrator vibrator;
	private SignInCompleteListener signIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because code such as Category opens assets through this context.
		App.context = this;
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		RelativeLayout game = new RelativeLayout(this);
		game.addView(new GameSurfaceView(this, new CrosswordRenderer()));
		mainView = game;
		// The instance is not kept; the banner is read afterwards from the static
		// AdManager.bannerAd.
		new AdManager(this);
		PlayGamesManager playGamesManager = new PlayGamesManager(this);
		// Children added later draw on top, so the overlay covers the banner, which covers the
		// game.
		RelativeLayout root = new RelativeLayout(this);
		root.addView(mainView);
		root.addView(AdManager.bannerAd);
		root.addView(PlayGamesManager.overlayView);
		setContentView(root);
		signIn = new SignInCompleteListener(playGamesManager, new u1.c_2());
		// Silent sign-in: an account from an earlier sign-in is used without asking again.
		GoogleSignInAccount account = u1.a_2.a(this);
		signIn.c(new f3.x_2<>(account, account == null ? new Exception("Not signed in") : null));
	}

	/** The sign-in screen started by CrosswordRenderer.startSignIn answers with request code 9011. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code are dropped.
		if (requestCode == 9011) {
			signIn.c(u1.a_2.b(data, resultCode));
		}
	}

	public static void vibrate(int ms) {
		// vibrator is set only in onCreate, so calling this earlier throws NullPointerException.
		vibrator.vibrate(ms);
	}

	public static void playClickSound() {
		if (AppSettings.soundEnabled) {
			audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, -1f);
		}
	}
}
