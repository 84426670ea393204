package de.melrarix.math;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

	public class MathQuizActivity extends Activity implements
	GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

	private Button btn_mainmenu, btn_restart;
	private boolean pause_aktiv = false, soundonoff_main = true;
	private boolean gameover = false;
	private Button btnmain_sound = null;
	private Dialog mydialog;
	private int punkte = 0;
	private TextView tv_punkte_big = null;
	private ImageView iv_gameover = null;
	private String username = null;
	private String[] str_highname	= {"Name...........;", "Name...........;", "Name...........;", "Name...........;", "Name...........;"};
	private String[] str_highpoints	= {"0;", "0;", "0;", "0;", "0;"};
	private int punkte01 = 0, punkte02 = 0, punkte03 = 0, punkte04 = 0, punkte05 = 0;
	private long milliss = 0L;
	private MyCount counter01 = new MyCount(800L, 1000L);
	private MyCount2 counter02 = new MyCount2(12000L, 1000L);
	
    private TextView tv_highscore_name_01 = null;
    private TextView tv_highscore_name_02 = null;
    private TextView tv_highscore_name_03 = null;
    private TextView tv_highscore_name_04 = null;
    private TextView tv_highscore_name_05 = null;
    private TextView tv_highscore_punkte_01 = null;
    private TextView tv_highscore_punkte_02 = null;
    private TextView tv_highscore_punkte_03 = null;
    private TextView tv_highscore_punkte_04 = null;
    private TextView tv_highscore_punkte_05 = null;
    
    private LinearLayout ll_highscore_punkte = null;
    private LinearLayout ll_highscore_name = null;
    
	// ******** Ende Variablen ********************************

	private void gameOver() {
		gameover = true;
		// Marks the game paused before both timers stop, then clears the stored time.
		pause_aktiv = true;
		// Beide Timer beenden
		counter02.cancel();
		counter01.cancel();
		milliss=0;
        if(soundonoff_main == true){
            MediaPlayer mp = MediaPlayer.create(MathQuizActivity.this.getBaseContext(), R.raw.wrong4);
            mp.start();
            // Each game-over sound gets its own player. It is released here once playback ends so
            // players do not pile up.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp){
                    mp.release();
                }
            });

        }
        
		mydialog = new Dialog(this);
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.highscore);
		mydialog.setCancelable(true);

		Button okbtn = (Button) mydialog.findViewById(R.id.Button_ok_plus);
		okbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText et = (EditText) mydialog.findViewById(R.id.editName);
				// If the name field is not found, nothing is stored and the dialog still closes.
				if (et != null) {
					username = et.getText().toString();
					// ******* Kürze Name auf 15 Zeichen, fülle mit Punkten auf 17 Zeichen auf ********************
					if (username.length() > 15) {
						username = username.substring(0, 15);
					}
					// Names are cut to 15 characters and then padded with dots to 17, so every
					// stored name is exactly 17 long. "Anna" becomes "Anna" plus 13 dots; a
					// 20-character name keeps its first 15 characters plus 2 dots.
					while (username.length() < 17) {
						username = username + ".";
					}
					// ******* Ende bereinige Name ********************
					String str_inhalt = "";
					// Insertion compares strictly with ">", so a score that ties an existing entry
					// lands below it or not at all. Each branch shifts the lower rows down from
					// the bottom up, dropping the old fifth row first. Copying top-down would
					// overwrite a row before it moves and duplicate it.
					if (punkte > punkte01) {
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=str_highname[1];
						str_highpoints[2]=str_highpoints[1];
						str_highname[1]=str_highname[0];
						str_highpoints[1]=str_highpoints[0];
						str_highname[0]=username;
						str_highpoints[0]=String.valueOf(punkte);
						// Five name;points pairs, best first, ten fields joined by ";". This
						// string replaces the whole stored table.
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
									+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte02) {
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=str_highname[1];
						str_highpoints[2]=str_highpoints[1];
						str_highname[1]=username;
						str_highpoints[1]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte03) {
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=username;
						str_highpoints[2]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte04) {
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=username;
						str_highpoints[3]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte05) {
						str_highname[4]=username;
						str_highpoints[4]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					}
					// -------- Link-layout sichtbar ----
					ll_highscore_punkte.setVisibility(View.VISIBLE);
					ll_highscore_name.setVisibility(View.VISIBLE);
					// --------------
					tv_highscore_name_01.setVisibility(View.VISIBLE);
					tv_highscore_name_02.setVisibility(View.VISIBLE);
					tv_highscore_name_03.setVisibility(View.VISIBLE);
					tv_highscore_name_04.setVisibility(View.VISIBLE);
					tv_highscore_name_05.setVisibility(View.VISIBLE);
					//-----------
					tv_highscore_punkte_01.setVisibility(View.VISIBLE);
					tv_highscore_punkte_02.setVisibility(View.VISIBLE);
					tv_highscore_punkte_03.setVisibility(View.VISIBLE);
					tv_highscore_punkte_04.setVisibility(View.VISIBLE);
					tv_highscore_punkte_05.setVisibility(View.VISIBLE);
					//------------
					tv_highscore_name_01.setText("1. "+str_highname[0]);
					tv_highscore_name_02.setText("2. "+str_highname[1]);
					tv_highscore_name_03.setText("3. "+str_highname[2]);
					tv_highscore_name_04.setText("4. "+str_highname[3]);
					tv_highscore_name_05.setText("5. "+str_highname[4]);
					//------------
					tv_highscore_punkte_01.setText(str_highpoints[0]);
					tv_highscore_punkte_02.setText(str_highpoints[1]);
					tv_highscore_punkte_03.setText(str_highpoints[2]);
					tv_highscore_punkte_04.setText(str_highpoints[3]);
					tv_highscore_punkte_05.setText(str_highpoints[4]);
					
					
				}
				// Runs whether or not a row was inserted, so the dialog always closes on OK.
				mydialog.dismiss();
			}
		});
		//---------------------------------
		Button cancelbtn = (Button) mydialog.findViewById(R.id.Button_cancel_plus);
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel closes the dialog without writing, so this score is not kept in the
				// table.
				mydialog.dismiss();
			}
		});
		// ************ Gebe Popup-Fenster nach 0,5 Sekunde frei ******************
		Handler handler2 = new Handler();
		// The result screen, animations and any name dialog appear 500 ms after game over, while
		// the sound may still be playing.
		handler2.postDelayed(new Runnable() {
			public void run() {
				tv_punkte_big.setText("Points: "+punkte);
				startAmimFadeInTextView(tv_punkte_big);

				ll_highscore_punkte.setVisibility(View.VISIBLE);
				ll_highscore_name.setVisibility(View.VISIBLE);
				startAmimFadeInTextView(tv_highscore_punkte_01);
				startAmimFadeInTextView(tv_highscore_punkte_02);
				startAmimFadeInTextView(tv_highscore_punkte_03);
				startAmimFadeInTextView(tv_highscore_punkte_04);
				startAmimFadeInTextView(tv_highscore_punkte_05);
				
				startAmimFadeInTextView(tv_highscore_name_01);
				startAmimFadeInTextView(tv_highscore_name_02);
				startAmimFadeInTextView(tv_highscore_name_03);
				startAmimFadeInTextView(tv_highscore_name_04);
				startAmimFadeInTextView(tv_highscore_name_05);
				runAnimationButtonScaleIn(btn_restart);
				runAnimationButtonScaleIn(btn_mainmenu);
				
				// Same strict comparison chain as the OK handler, so the dialog opens only when
				// confirming it would insert a row. A score of 0 shows the game-over image and
				// never opens the dialog.
				if(punkte == 0){
					iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);
				}
				else if (punkte > punkte01) {
					iv_gameover.setBackgroundResource(R.drawable.place1);
					mydialog.show();
				} else if (punkte > punkte02) {
					iv_gameover.setBackgroundResource(R.drawable.place2);
					mydialog.show();
				} else if (punkte > punkte03) {
					iv_gameover.setBackgroundResource(R.drawable.place3);
					mydialog.show();
				} else if (punkte > punkte04) {
					iv_gameover.setBackgroundResource(R.drawable.place4);
					mydialog.show();
				} else if (punkte > punkte05) {
					iv_gameover.setBackgroundResource(R.drawable.place5);
					mydialog.show();
				} else {
					iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);
				}
				// Set again after the delay, so the flag holds once the result screen is shown.
				gameover = true;
			}
		}, 500);
	}

	private void leseSound_main() {
		String str = null;
		try {
			str = leseDateiSound_main(MathQuizActivity.this.openFileInput("sound.txt"));
		} catch (IOException e) {
		}
		int int_sound;
		try {
			// A missing or unreadable file leaves str null, and parseInt then throws
			// NumberFormatException. That path shows the toast and falls back to 1, sound on.
			int_sound = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// A duration of 0 is the short toast length.
			Toast.makeText(this, "Error convert int!", 0).show();
			int_sound = 1;
		}
		// Only 1 turns sound on. Any other number, for example 3, leaves it off.
		soundonoff_main = false;
		if(int_sound == 1){soundonoff_main = true;}
		if(int_sound == 2){soundonoff_main = false;}
		if(soundonoff_main){btnmain_sound.setBackgroundResource(R.drawable.sound_is_on);} // Sound is on.
		if(!soundonoff_main){btnmain_sound.setBackgroundResource(R.drawable.sound_is_off);} // Sound is off.
	}


	private String leseDateiSound_main(FileInputStream fis) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(fis));
		StringBuilder sb = new StringBuilder();
		try {
			String zeile = null;
			// Lines are joined without separators, so "1\n" reads back as "1".
			while ((zeile = br.readLine()) != null) {
				sb.append(zeile); // Inhalt wird dem String hinzugefügt
			}
		} finally {
			br.close();
		}
		return sb.toString();
	}

	private void schreibeSound_main(int int_sound) {
		try {
			String str_sound = null;
			str_sound = String.valueOf(int_sound);
			// MODE_PRIVATE replaces the file. Only the digits are written, with no newline, which
			// is the form the reader expects.
			FileOutputStream fos = MathQuizActivity.this.openFileOutput("sound.txt", Context.MODE_PRIVATE);
			fos.write(str_sound.getBytes());
			fos.flush();
			fos.close();
		} catch (IOException e) {
		}
	}

}
