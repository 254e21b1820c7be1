/*
 * A desktop JavaFX reader that shows one page image at a time, highlights the current aya on it,
 * fills side panels with word meanings, a simplified commentary and a selectable tafsir from
 * SQLite files, and plays one audio clip per aya. At startup, start runs initializeProcessGlobals
 * and raises the appstart event, which opens the databases and loads settings. _mainform_resize
 * then builds the whole layout through _startloadayat, _adjustlay, _makebutton and _addlabels. The
 * position is shared through _mycode._suraid, _ayaid, _pageid and _suraayano, and every navigation
 * method updates these before calling _showmyaya and _adjustdata. Playback chains PlayAya, the mp
 * Complete handler, the WaitTimer tick and _checkaya, so each clip's end decides what plays next.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MediaPlayerWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.WebViewWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application {

	/**
	 * Single instance handed to the framework, while all of the state below is static and shared
	 * by every method in this class.
	 */
	public static main mostCurrent = new main();
	/**
	 * Framework context used to raise events and to start event handlers and resumable subs. Every
	 * handler here resolves through it.
	 */
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.main", null);
	public static Common __c;
	public static JFX _fx;
	public static Form _frm;
	public static ImageViewWrapper _img1;
	public static SQL _sql1;
	public static SQL _sql2;
	/**
	 * Left edge of a text line, in the 456x672 page-image units that the amaken_hafs coordinates
	 * use. Set to 35 by _adjustlay.
	 */
	public static int _xstart;
	/**
	 * Right edge of a text line in page-image units (425). Text runs right to left, so an aya that
	 * starts a line begins here.
	 */
	public static int _xend;
	/**
	 * Line height in page-image units (40). Hit tests and highlight boxes extend half of this
	 * above and below a marker's y.
	 */
	public static int _ystep;
	/**
	 * y of the first line's marker row (64), used as the start point when the previous marker is
	 * not on the page.
	 */
	public static int _ystart;
	/**
	 * Scale factors from page-image units to on-screen pixels in _spanel, set in _adjustlay after
	 * the panel is sized.
	 */
	public static double _xratio;
	public static double _yratio;
	/**
	 * Tolerance in page-image units for treating two marker y values as one line in _checkpos.
	 * _startloadayat sets it to 5, then _adjustlay sets it to 10.
	 */
	public static int _calshift;
	/**
	 * Right-hand pane that holds the page image and the yellow highlight panels. Its left edge
	 * fixes the width of everything laid out to its left.
	 */
	public static PaneWrapper.ConcretePaneWrapper _spanel;
	public static boolean _formfirsttime;
	public static int _screenw;
	public static int _screenh;
	public static int _partlimit;
	/**
	 * Running y cursor for _addlabels. Each row advances it so the next row is placed directly
	 * below.
	 */
	public static int _startlbl;
	public static LabelWrapper _datalbl;
	public static LabelWrapper _datalb2;
	public static LabelWrapper _datalb3;
	/**
	 * Label for the word meanings shown in the first scroll pane. _adjustdata refills it on each
	 * aya change.
	 */
	public static LabelWrapper _datalb4;
	/**
	 * Player for the current aya clip. Initializing it with the event prefix mp routes its
	 * completion to _mp_complete.
	 */
	public static MediaPlayerWrapper _mp;
	public static MediaPlayerWrapper _mptemp;
	public static ButtonWrapper _bt1;
	public static ButtonWrapper _bt2;
	public static ButtonWrapper _bt3;
	public static ButtonWrapper _bt4;
	public static ButtonWrapper _bt5;
	public static ButtonWrapper _bt6;
	/**
	 * Reused wrapper: every _makebutton pass re-initializes it onto a new image node, so
	 * afterwards it refers to the last button (tag 16).
	 */
	public static ImageViewWrapper _mbt;
	public static ButtonWrapper _mbutton;
	/**
	 * One-shot pause between repeats of an aya. Its tick handler disables it first and then
	 * decides what plays next.
	 */
	public static Timer _waittimer;
	/**
	 * Duration of the clip that just finished, read in the Complete handler to scale the wait
	 * before the next play.
	 */
	public static double _nowplayduration;
	/**
	 * Repeats still owed for the current aya. PlayAya loads it from _mycode._ayarepate, and each
	 * replay lowers it by one.
	 */
	public static int _repatecounter;
	/**
	 * Three overlay panels reused for the highlight: the first line, the last line and the block
	 * of full lines between them.
	 */
	public static PaneWrapper.ConcretePaneWrapper _dpanel1;
	public static PaneWrapper.ConcretePaneWrapper _dpanel2;
	public static PaneWrapper.ConcretePaneWrapper _dpanel3;
	/**
	 * Page bounds used for wrap-around when paging forward or back (1 and 604, set in
	 * _startloadayat).
	 */
	public static int _startpage;
	public static int _endpage;
	/**
	 * True while audio is playing. _processmypress then refuses most buttons and _showmyayaindex
	 * ignores page clicks.
	 */
	public static boolean _iplaynow;
	/**
	 * Tooltip text indexed by button tag (1 to 16). Slot 0 and slots 17 to 19 stay empty.
	 */
	public static String[] _tooltiptext;
	/**
	 * Lower-cased os.name value. It is checked for "win" before the Arabic label fonts are set.
	 */
	public static String _myos;
	public static WebViewWrapper _web1;
	public static ImageViewWrapper _btchangetaf;
	public static LabelWrapper _lbltafser;
	public static ImageViewWrapper _bmimgbt;
	public static B4XViewWrapper.XUI _xui;
	public static SQL _sqllist;
	/**
	 * Connection to the tafsir database chosen in tlist. _loadtaf reopens it on every call.
	 */
	public static SQL _sql3;
	public static SQL _sqltemp;
	public static String _workhtml;
	public static dateutils _dateutils;
	public static cssutils _cssutils;
	public static mycode _mycode;
	public static dbutils _dbutils;
	public static setmoduel _setmoduel;
	public static statemanager _statemanager;
	public static httputils2service _httputils2service;
	public static xuiviewsutils _xuiviewsutils;
	public static b4xcollections _b4xcollections;

	static {
		// Registers this class's handler methods with the framework. The two events are raised
		// only when the context class name ends in ShellBA.
		ba.loadHtSubs(main.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "cytenia.quran.main", ba);
		}
	}

	@Override
	public void start (Stage stage)
    {
        try
        {
            // Turns off LCD subpixel text rendering in JavaFX before any node is created.
            java.lang.System.setProperty("prism.lcdtext", "false");
			FxBA.application = this;
			Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
			// Globals of all modules must exist before the form is wrapped and appstart runs,
			// because the handlers read them right away.
			initializeProcessGlobals();
            final Form frm = new Form();
            // The 600x400 size is only a starting size. _appstart resizes the window to the
            // screen.
            frm.initWithStage(ba, stage, 600, 400);
            // Dispatches to _appstart with the wrapped form and the raw command-line arguments.
            ba.raiseEvent(null, "appstart", frm, (String[])(getParameters().getRaw().toArray(new String[0])) );
        }
        catch (Throwable e)
        {
            // Any failure during startup is printed and ends the process with exit code 1.
            BA.printException(e, true);
            System.exit(1);
        }
    }

public static Class<?> getObject() {
		return main.class;
	}

private static boolean processGlobalsRun;
	/**
	 * The flag makes repeated calls do nothing, so each module's globals are created once. A
	 * checked exception from any module is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				dateutils._process_globals();
				cssutils._process_globals();
				main._process_globals();
				mycode._process_globals();
				dbutils._process_globals();
				setmoduel._process_globals();
				statemanager._process_globals();
				httputils2service._process_globals();
				xuiviewsutils._process_globals();
				b4xcollections._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

/**
 * Creates fresh, uninitialized wrappers and zeroed numbers. Each wrapper still needs its own
 * Initialize call, done in _appstart, _adjustlay or _addlabels.
 */
public static String  _process_globals() throws Exception{
		_fx = new anywheresoftware.b4j.objects.JFX();
		_frm = new anywheresoftware.b4j.objects.Form();
		_img1 = new anywheresoftware.b4j.objects.ImageViewWrapper();
		_sql1 = new anywheresoftware.b4j.objects.SQL();
		_sql2 = new anywheresoftware.b4j.objects.SQL();
		_xstart = 0;
		_xend = 0;
		_ystep = 0;
		_ystart = 0;
		_xratio = 0;
		_yratio = 0;
		_calshift = 0;
		_spanel = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
		_formfirsttime = false;
		_screenw = 0;
		_screenh = 0;
		_partlimit = 0;
		_startlbl = 0;
		_datalbl = new anywheresoftware.b4j.objects.LabelWrapper();
		_datalb2 = new anywheresoftware.b4j.objects.LabelWrapper();
		_datalb3 = new anywheresoftware.b4j.objects.LabelWrapper();
		_datalb4 = new anywheresoftware.b4j.objects.LabelWrapper();
		_mp = new anywheresoftware.b4j.objects.MediaPlayerWrapper();
		_mptemp = new anywheresoftware.b4j.objects.MediaPlayerWrapper();
		_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_bt3 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_bt4 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_bt5 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_bt6 = new anywheresoftware.b4j.objects.ButtonWrapper();
		_mbt = new anywheresoftware.b4j.objects.ImageViewWrapper();
		_mbutton = new anywheresoftware.b4j.objects.ButtonWrapper();
		_waittimer = new anywheresoftware.b4a.objects.Timer();
		_nowplayduration = 0;
		_repatecounter = 0;
		_dpanel1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
		_dpanel2 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
		_dpanel3 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
		_startpage = 0;
		_endpage = 0;
		_iplaynow = false;
		// Filling with "" makes tooltip lookups for unset tags return empty text instead of null.
		_tooltiptext = new String[(int) (20)];
		java.util.Arrays.fill(_tooltiptext,"");
		_myos = "";
		_web1 = new anywheresoftware.b4j.objects.WebViewWrapper();
		_btchangetaf = new anywheresoftware.b4j.objects.ImageViewWrapper();
		_lbltafser = new anywheresoftware.b4j.objects.LabelWrapper();
		_bmimgbt = new anywheresoftware.b4j.objects.ImageViewWrapper();
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		_sqllist = new anywheresoftware.b4j.objects.SQL();
		_sql3 = new anywheresoftware.b4j.objects.SQL();
		_sqltemp = new anywheresoftware.b4j.objects.SQL();
		_workhtml = "";
		return "";
	}

public static void main(String[] args) {
		// Hands control to JavaFX, which constructs the application and calls start on its thread.
		launch(args);
    }

/**
 * Builds the column left of the page: a title and bookmark row, a meanings scroll pane, a second
 * title, a commentary scroll pane, a tafsir toolbar, and a web view filling the remaining height.
 * It reads _spanel.getLeft() and _mbt's position, so it must run after _adjustlay has placed the
 * page and _makebutton the buttons.
 */
public static String  _addlabels() throws Exception{
anywheresoftware.b4j.objects.ScrollPaneWrapper _spanel1 = null;
anywheresoftware.b4j.objects.ScrollPaneWrapper _spanel2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
int _calwidth = 0;
int _calheight = 0;
int _xlblstart = 0;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img2 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img3 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img4 = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _ppanel = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _ppanel1 = null;
anywheresoftware.b4j.objects.ImageViewWrapper _btmaxtaf = null;
_spanel1 = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
_spanel2 = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
// The column ends 20dip short of the page panel's left edge.
_calwidth = (int) (_spanel.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_xlblstart = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Starts 10dip below the last button created, which sits in the second button row.
_startlbl = (int) (_mbt.getTop()+_mbt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Splits the space left after fixed rows into four shares: the meanings pane gets half a share and
// the commentary pane one and a half. Example at density 1 with form height 1000 and _startlbl
// 200: (1000-200-20-160)/4 = 155, giving panes of 77.5 and 232.5.
_calheight = (int) ((_frm.getHeight()-(_startlbl)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)))/(double)4);
_spanel1.Initialize(ba,"");
_spanel1.SetHScrollVisibility(BA.getEnumFromString(javafx.scene.control.ScrollPane.ScrollBarPolicy.class,"NEVER"));
_lbl1.Initialize(ba,"");
_lbl1.setText("\u0645\u0639\u0627\u0646\u0649 \u0627\u0644\u0643\u0644\u0645\u0627\u062a");
_lbl1.setTextColor(_fx.Colors.Yellow);
_lbl1.setFont(_fx.DefaultFont((double) (20)));
_lbl1.setAlignment("CENTER");
// Title sits 45dip right of the column start, leaving room for the 40dip bookmark icon added next.
_frm.getRootPane().AddNode(_lbl1.getObject(),(int) (_xlblstart+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),_startlbl,(int) (_calwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Event prefix BMImgBt sends clicks to _bmimgbt_mouseclicked. The icon starts as not bookmarked,
// and _showmyaya corrects it for the page.
_bmimgbt.Initialize(ba,"BMImgBt");
_img2 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bookmarkno.png");
_bmimgbt.SetImage((javafx.scene.image.Image)(_img2.getObject()));
_frm.getRootPane().AddNode(_bmimgbt.getObject(),_xlblstart,_startlbl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_bmimgbt.setMouseCursor(_fx.Cursors.HAND);
_bmimgbt.setStyle("-fx-background-color: transparent;");
// Moves the cursor past the 40dip title row before adding the first scroll pane.
_startlbl = (int) (_startlbl+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_frm.getRootPane().AddNode(_spanel1.getObject(),_xlblstart,_startlbl,_calwidth,_calheight*0.5);
_ppanel = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// Nodes go into the scroll pane's inner pane, not the scroll pane itself.
_ppanel.setObject((javafx.scene.layout.Pane)(_spanel1.getInnerNode().getObject()));
// On non-Windows systems the label keeps its default font.
if (_myos.contains("win")) { 
_datalb3.setFont(_fx.CreateFont("Droid Arabic Naskh",(double) (16),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));};
_datalb3.setAlignment("TOP_RIGHT");
_datalb3.setStyle("-fx-text-alignment: right");
// Inset 5% on each side. The 100dip height is only initial, because _adjustdata sets the preferred
// height to -1 so the wrapped text sizes the label.
_ppanel.AddNode(_datalb3.getObject(),_calwidth*0.05,(double) (0),_calwidth-_calwidth*0.1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_spanel2.Initialize(ba,"");
_spanel2.SetHScrollVisibility(BA.getEnumFromString(javafx.scene.control.ScrollPane.ScrollBarPolicy.class,"NEVER"));
_lbl2.Initialize(ba,"");
_lbl2.setText("\u0627\u0644\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u064a\u0633\u0631");
_lbl2.setTextColor(_fx.Colors.Yellow);
_lbl2.setFont(_fx.DefaultFont((double) (20)));
_lbl2.setAlignment("CENTER");
// Chains below the first pane using its top plus preferred height, plus a 5dip gap. Continuing the
// example: 240 + 77.5 + 5 gives 322 after the int cast.
_startlbl = (int) (_spanel1.getTop()+_spanel1.getPrefHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_frm.getRootPane().AddNode(_lbl2.getObject(),_xlblstart,_startlbl,_calwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_startlbl = (int) (_startlbl+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_frm.getRootPane().AddNode(_spanel2.getObject(),_xlblstart,_startlbl,_calwidth,_calheight*1.5);
_ppanel1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_ppanel1.setObject((javafx.scene.layout.Pane)(_spanel2.getInnerNode().getObject()));
if (_myos.contains("win")) { 
_datalb4.setFont(_fx.CreateFont("Droid Arabic Naskh",(double) (16),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));};
_datalb4.setAlignment("TOP_RIGHT");
_datalb4.setStyle("-fx-text-alignment: JUSTIFY ;fx-text-alignment: right");
_ppanel1.AddNode(_datalb4.getObject(),_calwidth*0.05,(double) (0),_calwidth-_calwidth*0.1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Prefixes BtChangeTaf and BtMaxTaf route clicks to _btchangetaf_mouseclicked and
// _btmaxtaf_mouseclicked.
_btchangetaf.Initialize(ba,"BtChangeTaf");
_btmaxtaf = new anywheresoftware.b4j.objects.ImageViewWrapper();
_btmaxtaf.Initialize(ba,"BtMaxTaf");
_web1.Initialize(ba,"Web1");
_lbltafser.Initialize(ba,"");
_lbltafser.setText("\u0627\u0644\u062a\u0641\u0633\u064a\u0631");
_lbltafser.setTextColor(_fx.Colors.Yellow);
_lbltafser.setFont(_fx.DefaultFont((double) (20)));
_lbltafser.setAlignment("CENTER_RIGHT");
// Toolbar row directly below the commentary pane: change icon at x+0, maximize icon at x+45dip,
// tafsir title from x+90dip.
_startlbl = (int) (_spanel2.getTop()+_spanel2.getPrefHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_frm.getRootPane().AddNode(_btchangetaf.getObject(),_xlblstart,_startlbl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_btchangetaf.setMouseCursor(_fx.Cursors.HAND);
_btchangetaf.setStyle("-fx-background-color: transparent;");
_img3 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"read.png");
_btchangetaf.SetImage((javafx.scene.image.Image)(_img3.getObject()));
_frm.getRootPane().AddNode(_btmaxtaf.getObject(),(int) (_xlblstart+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),_startlbl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_btmaxtaf.setMouseCursor(_fx.Cursors.HAND);
_btmaxtaf.setStyle("-fx-background-color: transparent;");
_img4 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img4.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"maximize.png");
_btmaxtaf.SetImage((javafx.scene.image.Image)(_img4.getObject()));
_frm.getRootPane().AddNode(_lbltafser.getObject(),(int) (_xlblstart+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),_startlbl,(int) (_calwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_startlbl = (int) (_startlbl+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Added at a 10dip placeholder size, then given the column width and all height down to 5dip above
// the form bottom. In the example: 1000 - 639 - 5 = 356.
_frm.getRootPane().AddNode(_web1.getObject(),_xlblstart,_startlbl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_web1.setPrefWidth(_calwidth);
_web1.setPrefHeight(_frm.getHeight()-_startlbl-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Refreshes the four text labels for _mycode._suraid/_ayaid from the meanings database, then the
 * tafsir view through _loadtaf. When no row is found, a label keeps the empty text set before its
 * query.
 */
public static String  _adjustdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
String _strsql = "";
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_strsql = "";
_strsql = "SELECT * FROM meanings WHERE suraId=";
// The ids are concatenated straight into the SQL text. They are ints, so only digits are appended.
_strsql = _strsql+BA.NumberToString(_mycode._suraid)+" AND ayaNum="+BA.NumberToString(_mycode._ayaid);
_rs1.setObject((java.sql.ResultSet)(_sql2.ExecQuery(_strsql).getObject()));
_datalbl.setText("");
_strsql = "";
// word meanings are joined into one text separated by "---"
while (_rs1.NextRow()) {
if ((_strsql).equals("")) { 
_strsql = _rs1.GetString("word")+" : "+_rs1.GetString("meaning");
 }else {
// Example: rows (w1, m1) and (w2, m2) give "w1 : m1---w2 : m2".
_strsql = _strsql+"---"+_rs1.GetString("word")+" : "+_rs1.GetString("meaning");
 };
 }
;
_rs1.Close();
_datalb3.setText(_strsql);
_datalb3.setWrapText(anywheresoftware.b4a.keywords.Common.True);
// -1 is JavaFX's computed-size value, so the wrapped label grows to fit its text inside the scroll
// pane.
_datalb3.setPrefHeight((double) (-1));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_strsql = "SELECT * FROM muyassar WHERE sura=";
_strsql = _strsql+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid);
_rs1.setObject((java.sql.ResultSet)(_sql2.ExecQuery(_strsql).getObject()));
_datalb4.setText("");
while (_rs1.NextRow()) {
// Each row overwrites the text, so when several rows match only the last one is shown.
_datalb4.setText(_rs1.GetString("text"));
 }
;
_rs1.Close();
_datalb4.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_datalb4.setPrefHeight((double) (-1));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_strsql = "SELECT * FROM en_arbtext WHERE sura=";
_strsql = _strsql+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid);
_rs1.setObject((java.sql.ResultSet)(_sql2.ExecQuery(_strsql).getObject()));
_datalbl.setText("");
while (_rs1.NextRow()) {
_datalbl.setText(_rs1.GetString("text"));
 }
;
_rs1.Close();
_datalbl.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_datalbl.setPrefHeight((double) (-1));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_strsql = "SELECT * FROM english WHERE sura=";
_strsql = _strsql+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid);
_rs1.setObject((java.sql.ResultSet)(_sql2.ExecQuery(_strsql).getObject()));
_datalb2.setText("");
while (_rs1.NextRow()) {
_datalb2.setText(_rs1.GetString("text"));
 }
;
_rs1.Close();
_datalb2.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_datalb2.setPrefHeight((double) (-1));
// Tafsir is loaded last and uses its own database connection.
_loadtaf(_mycode._suraid,_mycode._ayaid);
return "";
}
/**
 * Sizes and places the page pane on the right, loads the current page image, sets the coordinate
 * scale, then builds buttons, side column and highlight in that order. The order matters because
 * each later step reads positions set by an earlier one.
 */
public static String  _adjustlay() throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
// The pane is added using its current preferred height, then sized explicitly by the following
// lines.
_frm.getRootPane().AddNode(_spanel.getObject(),_frm.getWidth()-(_spanel.getPrefHeight()*0.7),(double) (0),_spanel.getPrefHeight()*0.7,_frm.getHeight());
_spanel.setPrefHeight(_frm.getHeight());
// The width is 0.7 of the full form height. Example: height 1000 gives a 700 wide pane with left
// edge at form width minus 700.
_spanel.setPrefWidth(_spanel.getPrefHeight()*0.7);
_spanel.setTop((double) (0));
_spanel.setLeft(_frm.getWidth()-_spanel.getPrefWidth());
_spanel.setMouseCursor(_fx.Cursors.OPEN_HAND);
// Event prefix Img1. The image is stretched to fill the whole pane.
_img1.Initialize(ba,"Img1");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
_spanel.AddNode(_img1.getObject(),(double) (0),(double) (0),_spanel.getPrefWidth(),_spanel.getPrefHeight());
// page coordinates in the database refer to a 456x672 page image
_xratio = _spanel.getPrefWidth()/(double)456;
_yratio = _spanel.getPrefHeight()/(double)672;
_xstart = (int) (35);
_xend = (int) (425);
_ystep = (int) (40);
_ystart = (int) (64);
// Overrides the 5 set earlier in _startloadayat.
_calshift = (int) (10);
_makebutton();
_addlabels();
// The scale fields above must already be set for the highlight to land on the right pixels.
_showmyaya(_mycode._ayaid);
return "";
}
/**
 * Handles the appstart event: it sizes and styles the window, opens the databases and reads audio
 * settings. Page nodes are not added here. _mainform_resize clears the root pane and builds them.
 */
public static String  _appstart(anywheresoftware.b4j.objects.Form _frm1,String[] _args) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
_frm = _frm1;
// The window takes 95% of the primary screen and is centred. Example: 1920x1080 gives 1824x1026
// placed at (48, 27).
_screenw = (int) ((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX())*0.95);
_screenh = (int) ((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY())*0.95);
_frm.setWindowWidth(_screenw);
_frm.setWindowHeight(_screenh);
_frm.setWindowLeft((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX()-_screenw)/(double)2);
_frm.setWindowTop((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY()-_screenh)/(double)2);
// Resizing is disabled, so the layout computed from the initial size stays valid.
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("\u062e\u0627\u0634\u0639");
_frm.setIcon((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
_frm.getRootPane().setStyle(("-fx-background-repeat: stretch; -fx-background-size: cover; -fx-background-image:url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk3.jpg")+"');"));
// Event prefix SPanel sends page clicks to _spanel_mouseclicked.
_spanel.Initialize(ba,"SPanel");
_frm.Show();
_filltooltip();
_iplaynow = anywheresoftware.b4a.keywords.Common.False;
// The last argument creates the file when missing: true for qmain and meanings, false for qlist,
// which must already exist.
_sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/qmain.ayt",anywheresoftware.b4a.keywords.Common.True);
_sql2.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/meanings.ayt",anywheresoftware.b4a.keywords.Common.True);
_sqllist.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/qlist.ayt",anywheresoftware.b4a.keywords.Common.False);
_formfirsttime = anywheresoftware.b4a.keywords.Common.False;
_dpanel1.Initialize(ba,"");
_dpanel2.Initialize(ba,"");
_dpanel3.Initialize(ba,"");
_myos = anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase();
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Uses whatever sura id mycode holds at this point. _startloadayat later recomputes the aya count
// after reading the saved position.
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_mycode._suraid));
if (_rs1.NextRow()) { 
_mycode._suraayano = _rs1.GetInt("ayatno");
 };
_rs1.Close();
_datalbl.Initialize(ba,"");
_datalb2.Initialize(ba,"");
_datalb3.Initialize(ba,"");
_datalb4.Initialize(ba,"");
// Registers the bundled fonts with JavaFX so they can be selected by family name later.
_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"droidnaskh-bold.ttf",(double) (20));
_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"droidsansarabic.ttf",(double) (20));
_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"UthmanicHafs1 Ver09.otf",(double) (20));
_setmoduel._quranpath = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/sound";
// Audio is cached in sound/<AudioPath setting> under the app folder (default folder "28"), and the
// folder is created when missing.
_setmoduel._audiopath = _setmoduel._quranpath+"/"+_statemanager._getsetting2("AudioPath","28");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_setmoduel._audiopath,""))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_setmoduel._quranpath,_statemanager._getsetting2("AudioPath","28"));
 };
// Remote base for clip downloads. The SoundSource setting picks the sub-folder appended before
// each file name.
_setmoduel._soundsource = "http://quran.ksu.edu.sa/ayat/mp3/"+_statemanager._getsetting2("SoundSource","Hudhaify_64kbps")+"/";
_setmoduel._rectnamesource = _statemanager._getsetting2("RectName","\u0627\u0644\u062d\u0630\u064a\u0641\u0649 \u062c\u0648\u062f\u0629 \u0645\u062a\u0648\u0633\u0637\u0629");
// When true, a missing clip is downloaded and saved before playing. Otherwise it is streamed
// directly.
_setmoduel._dlfirst = BA.ObjectToBoolean(_statemanager._getsetting2("SaveBPlay",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Only the primary button acts. The icon is switched to match the new bookmark state of the
 * current page.
 */
public static String  _bmimgbt_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4a.objects.collections.List _datalist = null;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4a.keywords.Common.Log("BMImgBt_MouseClicked");
if (_emw.getPrimaryButtonPressed()) { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery("SELECT * FROM pagebm WHERE pageid="+BA.NumberToString(_mycode._pageid));
// toggles the bookmark of the current page
if (_rs.NextRow()) { 
_sql1.ExecNonQuery("DELETE FROM pagebm WHERE pageid="+BA.NumberToString(_mycode._pageid));
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bookmarkno.png");
_bmimgbt.SetImage((javafx.scene.image.Image)(_img.getObject()));
 }else {
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = _sql1.ExecQuery("SELECT * FROM pagebm WHERE pageid="+BA.NumberToString(_mycode._pageid));
if (_rs2.NextRow()==anywheresoftware.b4a.keywords.Common.False) { 
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_datalist.Initialize();
_datalist.Clear();
_datamap.Initialize();
_datamap.Put((Object)("pageid"),(Object)(_mycode._pageid));
_datalist.Add((Object)(_datamap.getObject()));
// Inserts one pagebm row whose only set column is pageid.
_dbutils._insertmaps(_sql1,"pagebm",_datalist);
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bookmarkok.png");
_bmimgbt.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
_rs2.Close();
 };
_rs.Close();
 };
return "";
}
/**
 * Primary clicks open the tafsir source chooser.
 */
public static String  _btchangetaf_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
if (_emw.getPrimaryButtonPressed()) { 
_changetaf();
 };
return "";
}
public static String  _btmaxtaf_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
showmax _showmax1 = null;
// Builds a title from the tafsir label, the sura name and the aya number, and stores it in
// _mycode._taftitle before the dialog is created.
_mycode._taftitle = _lbltafser.getText()+" "+_getsuraname(_mycode._suraid)+" \u0623\u064a\u0629 \u0631\u0642\u0645 "+BA.NumberToString(_mycode._ayaid);
_showmax1 = new cytenia.quran.showmax();
_showmax1._initialize(ba,_frm);
_showmax1._show();
return "";
}
/**
 * Jumps to aya 1 of the given sura. The page comes from amaken_hafs (column safha). The image is
 * reloaded only when the page differs, and if no marker row exists the page stays unchanged.
 */
public static String  _changesura(int _suraidn) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4a.keywords.Common.Log("ChangeSura :"+BA.NumberToString(_suraidn));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mycode._suraid = _suraidn;
_mycode._ayaid = (int) (1);
// Refreshes the aya count so _checkaya knows where this sura ends.
_mycode._suraayano = _getsuraayano(_mycode._suraid);
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs1.NextRow()) { 
if (_mycode._pageid!=_rs1.GetInt("safha")) { 
_mycode._pageid = _rs1.GetInt("safha");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
 };
_rs1.Close();
_showmyaya(_mycode._ayaid);
_adjustdata();
return "";
}
/**
 * Same as _changesura but to a given aya, still looking up that aya's page before drawing the
 * highlight.
 */
public static String  _changesuraaya(int _suraidn,int _ayaidn) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mycode._suraid = _suraidn;
_mycode._ayaid = _ayaidn;
_mycode._suraayano = _getsuraayano(_mycode._suraid);
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs1.NextRow()) { 
if (_mycode._pageid!=_rs1.GetInt("safha")) { 
_mycode._pageid = _rs1.GetInt("safha");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
 };
_rs1.Close();
_showmyaya(_mycode._ayaid);
_adjustdata();
return "";
}
/**
 * Like _changesuraaya, then starts playback at the new position. _checkparts uses it to restart a
 * part.
 */
public static String  _changesuraayaandplay(int _suraidn,int _ayaidn) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mycode._suraid = _suraidn;
_mycode._ayaid = _ayaidn;
_mycode._suraayano = _getsuraayano(_mycode._suraid);
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs1.NextRow()) { 
if (_mycode._pageid!=_rs1.GetInt("safha")) { 
_mycode._pageid = _rs1.GetInt("safha");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
 };
_rs1.Close();
_showmyaya(_mycode._ayaid);
_adjustdata();
_playaya();
return "";
}
/**
 * Lists the tafsir sources from tlist, in id order, in a choice dialog and saves the chosen id and
 * name as Tid and Tdata. The tafsir view reloads only when a choice is made.
 */
public static String  _changetaf() throws Exception{
anywheresoftware.b4a.objects.collections.List _datatafser = null;
anywheresoftware.b4a.objects.collections.List _dataid = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _t = "";
int _dialogr = 0;
_datatafser = new anywheresoftware.b4a.objects.collections.List();
_dataid = new anywheresoftware.b4a.objects.collections.List();
_datatafser.Initialize();
_dataid.Initialize();
_datatafser.Clear();
_dataid.Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Opens qlist without creating it, each time the chooser is shown.
_sqltemp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/qlist.ayt",anywheresoftware.b4a.keywords.Common.False);
_rs = _sqltemp.ExecQuery("SELECT * FROM tlist ORDER BY id");
while (_rs.NextRow()) {
_datatafser.Add((Object)(_rs.GetString("tname")));
// Parallel lists: an index chosen in the name list picks the matching id.
_dataid.Add((Object)(_rs.GetInt("id")));
 }
;
_rs.Close();
_t = "\u0642\u0645 \u0628\u0623\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u0649 \u0627\u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062d\u0627\u0644\u064a "+_statemanager._getsetting2("Tdata","\u0627\u0628\u0646 \u0643\u062b\u064a\u0631");
// The final -1 means no entry is preselected. A negative result means nothing was chosen.
_dialogr = _fx.InputList(_frm,_datatafser,_t,"\u0642\u0645 \u0628\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062a\u0641\u0633\u064a\u0631",(int) (-1));
if (_dialogr>=0) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_dataid.Get(_dialogr))+":"+BA.ObjectToString(_datatafser.Get(_dialogr)));
_statemanager._setsetting("Tid",BA.ObjectToString(_dataid.Get(_dialogr)));
_statemanager._setsetting("Tdata",BA.ObjectToString(_datatafser.Get(_dialogr)));
// Saved right away, so _loadtaf reads the new Tid setting.
_statemanager._savesettings();
_loadtaf(_mycode._suraid,_mycode._ayaid);
 };
return "";
}
/**
 * Redisplays after _mycode._pageid and the aya were set elsewhere. The page image is always
 * reloaded here.
 */
public static String  _changetojuz() throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
_showmyaya(_mycode._ayaid);
_adjustdata();
return "";
}
/**
 * Advances playback by one aya, moving to the next page when needed, and starts PlayAya. PlayAya
 * draws the highlight and refreshes the texts.
 */
public static String  _checkaya() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mycode._ayaid = (int) (_mycode._ayaid+1);
anywheresoftware.b4a.keywords.Common.Log("CheckAya :"+BA.NumberToString(_mycode._ayaid)+":"+BA.NumberToString(_mycode._suraayano));
// past the last aya: move on to the next sura, wrapping after the last one
if (_mycode._ayaid>_mycode._suraayano) { 
_mycode._suraid = (int) (_mycode._suraid+1);
// Example: at the end of sura 114, suraid becomes 115, which exceeds 114, so it returns to sura 1,
// aya 1.
if (_mycode._suraid>114) { 
_mycode._suraid = (int) (1);};
_mycode._ayaid = (int) (1);
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_mycode._suraid));
// If SuraInfo has no row, the previous aya count stays in use.
if (_rs1.NextRow()) { 
_mycode._suraayano = _rs1.GetInt("ayatno");
 };
_rs1.Close();
 };
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs1.NextRow()) { 
if (_mycode._pageid!=_rs1.GetInt("safha")) { 
_mycode._pageid = _rs1.GetInt("safha");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
 };
_rs1.Close();
_playaya();
return "";
}
/**
 * Ends or restarts a part when playback has reached _mycode._tosura at or beyond _toaya. It
 * returns true when the end was reached and it restarted or stopped, and false when playback
 * should simply continue.
 */
public static boolean  _checkparts() throws Exception{
if (_mycode._suraid==_mycode._tosura && _mycode._ayaid>=_mycode._toaya) { 
// Each restart uses up one repeat. With _partrepate at 2, the range restarts twice more and stops
// at the third end.
if (_mycode._partrepate>0) { 
_mycode._partrepate = (int) (_mycode._partrepate-1);
_changesuraayaandplay(_mycode._fromsura,_mycode._fromaya);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_mycode._playpartnow = anywheresoftware.b4a.keywords.Common.False;
_mp.Stop();
_iplaynow = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Hit test for a page click given in page-image units. It walks this page's markers in id order,
 * treats each aya as running from the previous marker to its own, and shows the first one whose
 * area contains the point. Text runs right to left, so x values fall along a line.
 */
public static String  _checkpos(float _x,float _y) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _i = 0;
int _cx1 = 0;
int _cx2 = 0;
int _cy1 = 0;
int _cy2 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" ORDER BY id");
if (_rs1.NextRow()) { 
_cy1 = _rs1.GetInt("y");
 };
_rs1.Close();
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" ORDER BY id");
// Counts rows so the first aya on the page can be given its own start point.
_i = (int) (0);
// each aya spans from the end of the previous aya (cx2,cy2) to its own end marker (cx1,cy1)
while (_rs1.NextRow()) {
_i = (int) (_i+1);
if (_i==1) { 
// The first aya on the page starts at the right end of the top of the page.
_cy2 = (int) (0);
_cx2 = _xend;
 }else {
// The start point is the marker whose id is one less, on the same page.
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND id="+BA.NumberToString((_rs1.GetInt("id")-1))+" ORDER BY ID");
if (_rs2.NextRow()) { 
_cy2 = _rs2.GetInt("y");
_cx2 = _rs2.GetInt("x");
 };
_rs2.Close();
 };
_cx1 = _rs1.GetInt("x");
_cy1 = _rs1.GetInt("y");
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_y)+":"+BA.NumberToString(_cy2)+":"+BA.NumberToString(_cy1));
// The vertical band covers half a line above the start marker down to half a line below the end
// marker. Example with _ystep 40, start y 104, end y 184: y from 84 to 204.
if (_y>=(_cy2-_ystep/(double)2) && _y<=(_cy1+_ystep/(double)2)) { 
// Start and end on one line: the click must fall between the two marker x values.
if (anywheresoftware.b4a.keywords.Common.Abs(_cy2-_cy1)<_calshift) { 
anywheresoftware.b4a.keywords.Common.Log("ssss");
if (_x>=_cx1 && _x<=_cx2) { 
_showmyayaindex(_rs1.GetInt("id"));
if (true) break;
 };
 }else if (_y<=_cy2+_ystep/(double)2 && _y>=_cy2-_ystep/(double)2) { 
if (_x>=_xstart && _x<=_cx2) { 
_showmyayaindex(_rs1.GetInt("id"));
if (true) break;
 };
 }else if (_y<=_cy1+_ystep/(double)2 && _y>=_cy1-_ystep/(double)2) { 
if (_x>=_cx1 && _x<=_xend) { 
_showmyayaindex(_rs1.GetInt("id"));
if (true) break;
 };
 }else {
// In the band but on neither end line, so the click is on a full middle line of this aya.
_showmyayaindex(_rs1.GetInt("id"));
if (true) break;
 };
 };
 }
;
_rs1.Close();
return "";
}
/**
 * Sets tooltip text by button tag. Slots 1 to 16 match the tags given in _makebutton.
 */
public static String  _filltooltip() throws Exception{
_tooltiptext[(int) (1)] = "\u062a\u0634\u063a\u064a\u0644/\u0627\u0639\u0627\u062f\u0629 \u062a\u0634\u0639\u064a\u0644 \u0627\u0644\u0642\u0631\u0627\u0621\u0629";
_tooltiptext[(int) (2)] = "\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0649 \u0633\u0648\u0631\u0629 \u0648\u0627\u064a\u0629 \u0645\u062d\u062f\u062f\u0629";
_tooltiptext[(int) (3)] = "\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0642\u0631\u0627\u0621\u0629 \u0644\u0641\u0642\u0631\u0629 \u0645\u0639 \u0627\u0645\u0643\u0627\u0646\u064a\u0629 \u0627\u0644\u062a\u0643\u0631\u0627\u0631";
_tooltiptext[(int) (4)] = "\u0627\u064a\u0642\u0627\u0641";
_tooltiptext[(int) (5)] = "\u0627\u0646\u062a\u0642\u0627\u0644 \u0627\u0644\u0649 \u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629";
_tooltiptext[(int) (6)] = "\u0627\u0644\u0631\u062c\u0648\u0639 \u0627\u0644\u0649 \u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629";
_tooltiptext[(int) (7)] = "\u0627\u062e\u062a\u064a\u0627\u0631 \u0633\u0648\u0631\u0629 \u0645\u0646 \u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0633\u0648\u0631";
_tooltiptext[(int) (8)] = "\u0639\u0631\u0636 \u0627\u0644\u0627\u062c\u0632\u0627\u0621";
_tooltiptext[(int) (9)] = "\u0627\u0644\u0628\u062d\u062b \u0641\u0649 \u0627\u0644\u0646\u0635 \u0627\u0644\u0642\u0631\u0627\u0652\u0646\u0649";
_tooltiptext[(int) (10)] = "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0642\u0627\u0631\u0626";
_tooltiptext[(int) (11)] = "\u0627\u0644\u0646\u0642\u0627\u0637 \u0627\u0644\u0645\u0631\u062c\u0639\u064a\u0629";
_tooltiptext[(int) (12)] = "\u0627\u0644\u0630\u0647\u0627\u0628 \u0627\u0644\u0649 \u0633\u0648\u0631\u0629 \u0648\u0627\u064a\u0629 \u0628\u0639\u062f \u062a\u062d\u062f\u064a\u062f\u0647\u0645";
_tooltiptext[(int) (13)] = "\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0635\u062d\u0641";
_tooltiptext[(int) (14)] = "\u062f\u0639\u0627\u0621 \u0627\u0644\u062e\u062a\u0645";
_tooltiptext[(int) (15)] = "\u0636\u0628\u0637 \u0627\u0644\u062a\u0637\u0628\u064a\u0642";
_tooltiptext[(int) (16)] = "\u0627\u0638\u0647\u0627\u0631 \u0627\u0644\u0645\u0633\u0627\u0639\u062f\u0629";
return "";
}
/**
 * Returns the aya count of a sura from SuraInfo. An unknown sura gives 1, so _checkaya still moves
 * on after its first aya.
 */
public static int  _getsuraayano(int _sn) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _n = 0;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_sn));
if (_rs1.NextRow()) { 
_n = _rs1.GetInt("ayatno");
_rs1.Close();
if (true) return _n;
 }else {
_rs1.Close();
if (true) return (int) (1);
 };
return 0;
}
/**
 * Returns the subject column of SuraInfo for the sura, or "" when there is no row.
 */
public static String  _getsuraname(int _sn) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
String _n = "";
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_n = "";
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_sn));
if (_rs1.NextRow()) { 
_n = _rs1.GetString("subject");
 };
_rs1.Close();
if (true) return _n;
return "";
}
/**
 * Loads the tafsir for one aya into the web view and into _mycode._tafhtml. The tlist row for the
 * Tid setting (default 4) supplies the database file, table name, display name and language flag.
 */
public static String  _loadtaf(int _suraid1,int _ayaid1) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _dataid = 0;
String _dbname = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
String _strsql = "";
String _wl = "";
String _tdata = "";
String _dn = "";
String _tname = "";
String _tt = "";
int _lang = 0;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sqllist.ExecQuery("SELECT * FROM tlist WHERE id="+_statemanager._getsetting2("Tid",BA.NumberToString(4)));
_rs1.NextRow();
_dn = _rs1.GetString("tdatabase");
_tname = _rs1.GetString("tname");
_tt = _rs1.GetString("ttable");
// lang is read as text and parsed as a double before truncation, so "1" and "1.0" both give 1.
_lang = (int)(Double.parseDouble(_rs1.GetString("lang")));
_dataid = (int) (_rs1.GetInt("id"));
// The file named in tlist is opened with ".db" replaced by ".ayt", from the data folder, without
// being created.
_dbname = _dn.replace(".db",".ayt");
_sql3.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/"+_dbname,anywheresoftware.b4a.keywords.Common.False);
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The table name comes from tlist and is inserted into the query as is.
_strsql = "SELECT * FROM "+_tt+" WHERE sura="+BA.NumberToString(_suraid1)+" AND aya="+BA.NumberToString(_ayaid1);
_rs2 = _sql3.ExecQuery(_strsql);
// these two sources hold one row with separate translation and tafsir columns
if (_dataid==11 || _dataid==13) { 
_rs2.NextRow();
_tdata = _rs2.GetString("translation")+anywheresoftware.b4a.keywords.Common.CRLF+_rs2.GetString("tafsir");
 }else {
_tdata = "";
// Other sources may have several rows per aya. Their text columns are joined with CRLF, so rows
// "a" and "b" give "a", CRLF, "b".
while (_rs2.NextRow()) {
if ((_tdata).equals("")) { 
_tdata = _rs2.GetString("text");
 }else {
_tdata = _tdata+anywheresoftware.b4a.keywords.Common.CRLF+_rs2.GetString("text");
 };
 }
;
 };
_rs1.Close();
_rs2.Close();
_lbltafser.setText("\u062a\u0641\u0633\u064a\u0631 "+_tname);
// The contents of css.txt are prepended to the HTML given to the web view.
_wl = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"css.txt");
// Language 1 gets a left-aligned div. Any other value uses the plain div and the alignment set by
// the stylesheet.
if (_lang==1) { 
_web1.LoadHtml(_wl+"<div align='left'>"+_tdata+"</div>");
_mycode._tafhtml = _wl+"<div align='left'>"+_tdata+"</div>";
 }else {
_web1.LoadHtml(_wl+"<div>"+_tdata+"</div>");
_mycode._tafhtml = _wl+"<div>"+_tdata+"</div>";
 };
return "";
}
/**
 * Saves the current page, sura and aya for the next start, and rewrites the recent-pages file.
 * Example: current page 10 with a stored list 10, 5, 7, 3, 8 gives 10, 5, 7, 3.
 */
public static String  _mainform_closed() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
int _i = 0;
int _xi = 0;
_statemanager._setsetting("LastPage",BA.NumberToString(_mycode._pageid));
_statemanager._setsetting("LastSura",BA.NumberToString(_mycode._suraid));
_statemanager._setsetting("LastAya",BA.NumberToString(_mycode._ayaid));
_statemanager._savesettings();
_list1 = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"lastpageslist.dat")) { 
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"lastpageslist.dat");
 }else {
// With no file yet, the new list holds only the current page.
_list1.Initialize();
 };
_list2 = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_list2.Initialize();
_list2.Add((Object)(_mycode._pageid));
// keeps the current page plus up to three earlier distinct pages
{
final int step11 = 1;
final int limit11 = (int) (_list1.getSize()-1);
_xi = (int) (0) ;
for (;_xi <= limit11 ;_xi = _xi + step11 ) {
// Stored entries are converted to Integer so they can match the current page, which was added as a
// number.
if (_list2.IndexOf((Object)(Integer.valueOf((int) (BA.ObjectToNumber(_list1.Get(_xi))))))==-1) { 
_list2.Add(_list1.Get(_xi));
_i = (int) (_i+1);
// The counter reaches 3 after the third added page, which ends the loop.
if (_i>2) { 
if (true) break;};
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"lastpageslist.dat",_list2);
return "";
}
/**
 * Only logs. The close request is not consumed, so the window still closes.
 */
public static String  _mainform_closerequest(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("CloseRequest");
return "";
}
/**
 * Clears the root pane and rebuilds the whole screen. It also rereads the saved position through
 * _startloadayat, so each call redraws from the last saved page, sura and aya.
 */
public static String  _mainform_resize(double _width,double _height) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("frm_Resize");
if (anywheresoftware.b4a.keywords.Common.Not(_formfirsttime)) { 
_formfirsttime = anywheresoftware.b4a.keywords.Common.True;};
_frm.getRootPane().RemoveAllNodes();
_startloadayat();
_adjustlay();
_showmyaya(_mycode._ayaid);
_adjustdata();
return "";
}
/**
 * Places 16 image buttons in two rows in the space left of the page pane, each with a transparent
 * Button on top. Both carry the tag i, which the handlers use to find the action and the image
 * files bt<i>.png and bt<i>-p.png.
 */
public static String  _makebutton() throws Exception{
int _w = 0;
int _h = 0;
int _startx = 0;
int _starty = 0;
int _i = 0;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_startx = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_starty = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Eight squares fit across the space left of the page. Example: page left edge 1124 at density 1
// gives (1124-30)/8 = 136.75, cast to 136.
_w = (int) ((_spanel.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)8);
_h = _w;
// two rows of eight buttons, each an image with a transparent button over it
{
final int step5 = 1;
final int limit5 = (int) (16);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Tag 9 starts the second row, one button height plus 5dip lower, back at the left margin.
if (_i==9) { 
_starty = (int) (_starty+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_startx = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// Re-initializing the shared wrappers creates new nodes on each pass. Only the tags, not these
// fields, identify the buttons later.
_mbt.Initialize(ba,"MBt");
_mbt.setTag((Object)(_i));
_mbutton.Initialize(ba,"MBUtton");
_mbutton.setTag((Object)(_i));
_frm.getRootPane().AddNode(_mbt.getObject(),_startx,_starty,_w,_h);
_mbt.setMouseCursor(_fx.Cursors.HAND);
// The overlay Button is inset by 5% on each side so it stays inside the image.
_frm.getRootPane().AddNode((javafx.scene.Node)(_mbutton.getObject()),_startx+_w*0.05,_starty+_h*0.05,_w-_w*0.1,_h-_h*0.1);
_mbutton.setMouseCursor(_fx.Cursors.HAND);
_mbutton.setStyle("-fx-background-color: transparent;");
_mbutton.setTooltipText(_tooltiptext[_i]);
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt"+BA.NumberToString(_i)+".png");
_mbt.SetImage((javafx.scene.image.Image)(_img.getObject()));
// Buttons step right by their width plus a 4dip gap.
_startx = (int) (_startx+_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 }
};
return "";
}
/**
 * When the image itself is pressed, it shows the pressed image and runs the action for its tag
 * right away, on press.
 */
public static String  _mbt_mousepressed(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _mb = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_mb = new anywheresoftware.b4j.objects.ImageViewWrapper();
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_mb.setObject((javafx.scene.image.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt"+BA.ObjectToString(_mb.getTag())+"-p.png");
_mb.SetImage((javafx.scene.image.Image)(_img.getObject()));
_processmypress((int) (BA.ObjectToNumber(_mb.getTag())));
return "";
}
/**
 * Restores the normal image for the released image button. No action runs here.
 */
public static String  _mbt_mousereleased(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _mb = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_mb = new anywheresoftware.b4j.objects.ImageViewWrapper();
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_mb.setObject((javafx.scene.image.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt"+BA.ObjectToString(_mb.getTag())+".png");
_mb.SetImage((javafx.scene.image.Image)(_img.getObject()));
return "";
}
public static String  _mbutton_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
return "";
}
/**
 * Pressing the overlay Button only swaps the image beneath it to the pressed look. The action runs
 * on release in _mbutton_mousereleased.
 */
public static String  _mbutton_mousepressed(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _mb = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4j.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _v = null;
_mb = new anywheresoftware.b4j.objects.ButtonWrapper();
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_iv = new anywheresoftware.b4j.objects.ImageViewWrapper();
_mb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_v = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// finds the image with the same tag as the pressed button
{
final anywheresoftware.b4a.BA.IterableList group8 = _frm.getRootPane().GetAllViewsRecursive();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_v.setObject((javafx.scene.Node)(group8.Get(index8)));
if ((_v.getObjectOrNull() instanceof javafx.scene.image.ImageView)) { 
// Tags are compared with equals, so the Integer tags of the image and the Button must match.
if (_v.getTag().equals(_mb.getTag())) { 
_iv.setObject((javafx.scene.image.ImageView)(_v.getObject()));
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt"+BA.ObjectToString(_v.getTag())+"-p.png");
_iv.SetImage((javafx.scene.image.Image)(_img.getObject()));
if (true) break;
 };
 };
 }
};
return "";
}
/**
 * Runs the action for the released overlay Button first, then restores the matching image's normal
 * picture.
 */
public static String  _mbutton_mousereleased(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _mb = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4j.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _v = null;
_mb = new anywheresoftware.b4j.objects.ButtonWrapper();
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_iv = new anywheresoftware.b4j.objects.ImageViewWrapper();
_mb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_processmypress((int) (BA.ObjectToNumber(_mb.getTag())));
_v = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList group12 = _frm.getRootPane().GetAllViewsRecursive();
final int groupLen12 = group12.getSize()
;int index12 = 0;
;
for (; index12 < groupLen12;index12++){
_v.setObject((javafx.scene.Node)(group12.Get(index12)));
if ((_v.getObjectOrNull() instanceof javafx.scene.image.ImageView)) { 
if (_v.getTag().equals(_mb.getTag())) { 
_iv.setObject((javafx.scene.image.ImageView)(_v.getObject()));
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt"+BA.ObjectToString(_v.getTag())+".png");
_iv.SetImage((javafx.scene.image.Image)(_img.getObject()));
if (true) break;
 };
 };
 }
};
return "";
}
/**
 * Handles the mp Complete event and runs the resumable handler below to decide what follows a
 * finished clip.
 */
public static void  _mp_complete() throws Exception{
new ResumableSub_mp_Complete(null).resume(ba, null);
}
/**
 * After a clip ends: outside part playback it goes straight to _checkaya. In part mode it first
 * checks the range end when no repeats are owed. Then it either starts the wait timer (ayawait 1,
 * 2 or 3 gives 0.5, 1 or 1.5 times the clip duration), replays the same aya while repeats remain,
 * or advances. A return ends this run, except where WaitFor later resumes it with the finished
 * download.
 */
public static class ResumableSub_mp_Complete extends BA.ResumableSub {
main parent;
public ResumableSub_mp_Complete(main parent) {
this.parent = parent;
}
String _ayasoundfile = "";
String _ayastream = "";
httpjob _j = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0: {
state = 1;
Common.Log("mp_Complete");
// Duration of the finished clip, used as the basis for the wait.
_nowplayduration = _mp.getDuration();
continue; }
case 1: {
state = 47;
if (_mycode._playpartnow) {
state = 3;
continue;
}
state = 46;
continue; }
case 3:
state = 4;
Common.Log("CheckParts");
continue;
case 4:
state = 9;
// Only after the last repeat of an aya can the part end be checked. _checkparts may already have
// restarted or stopped playback, so this run ends.
if (_repatecounter == 0 && _checkparts()) {
state = 6;
}
continue;
case 6:
state = 9;
return;
case 9:
state = 10;
continue;
case 10: {
state = 21;
if (_mycode._ayawait > 0) {
state = 12;
}
continue; }
case 12:
state = 13;
continue;
case 13: {
state = 20;
// Maps ayawait 1, 2, 3 to cases 0, 1, 2. Any other positive value sets no interval and reaches the
// enable step with the interval already set.
switch (BA.switchObjectToInt(_mycode._ayawait, 1, 2, 3)) {
case 0:
state = 15;
continue;
case 1:
state = 17;
continue;
case 2:
state = 19;
continue;
default:
continue;
}
}
case 15:
state = 20;
_waittimer.Initialize(ba, "WaitTimer", (long) (_nowplayduration * 0.5));
continue;
case 17:
state = 20;
_waittimer.Initialize(ba, "WaitTimer", (long) _nowplayduration);
continue;
case 19:
state = 20;
// Example: a 4000 ms clip with ayawait 3 gives a 6000 ms pause.
_waittimer.Initialize(ba, "WaitTimer", (long) (_nowplayduration * 1.5));
continue;
case 20:
state = 21;
_waittimer.setEnabled(true);
// The wait continues in the WaitTimer tick handler, which replays or advances.
return;
case 21: {
state = 44;
if (_repatecounter > 0) {
state = 23;
continue;
}
state = 43;
continue; }
case 23:
state = 24;
_repatecounter--;
// File names use three-digit sura and aya numbers. Sura 2, aya 255 gives 002255.mp3.
_ayasoundfile = Common.NumberFormat(_mycode._suraid, 3, 0) + Common.NumberFormat(_mycode._ayaid, 3, 0) + ".mp3";
_mp.Stop();
continue;
case 24: {
state = 41;
// A clip already in the audio folder plays locally, without network access.
if (File.Exists(_setmoduel._audiopath, _ayasoundfile)) {
state = 26;
continue;
}
state = 28;
continue; }
case 26:
state = 41;
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
Common.Log("play aya local");
continue;
case 28:
state = 29;
_ayastream = _setmoduel._soundsource + _ayasoundfile;
continue;
case 29: {
state = 40;
if (_setmoduel._dlfirst) {
state = 31;
continue;
}
state = 39;
continue; }
case 31:
state = 32;
_j = new httpjob();
_j._initialize(ba, "", main.getObject());
_j._download(_ayastream);
Common.Log("Download :" + _ayastream);
// The download result comes back through this sub rather than the empty _jobdone handler.
Common.WaitFor("jobdone", ba, this, _j);
// resumes in state 48 when the download finishes
state = 48;
return;
case 32: {
state = 37;
if (_j._success) {
state = 34;
continue;
}
state = 36;
continue; }
case 34:
state = 37;
Common.Log("Download Sucess");
// The download is written into the audio folder so later plays of this aya are local.
_out = File.OpenOutput(_setmoduel._audiopath, _ayasoundfile, false);
File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
continue;
case 36:
state = 37;
Common.Log("Download Fail");
// If the download fails, the same clip is streamed directly from its remote address.
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 37:
state = 40;
// The job is released after both success and failure.
_j._release();
continue;
case 39:
state = 40;
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 40:
state = 41;
continue;
case 41:
state = 44;
// A replay does not touch the highlight or texts, because the aya is unchanged.
_mp.Play();
_iplaynow = true;
return;
case 43:
state = 44;
_checkaya();
return;
case 44:
state = 47;
continue;
case 46:
state = 47;
_checkaya();
continue;
case 47:
state = -1;
continue;
case 48:
state = 32;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Empty target for the jobdone event. The waiting subs receive the finished job through WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _mptemp_complete() throws Exception{
return "";
}
/**
 * Redraws the current position and starts playing it.
 */
public static String  _outsideplay() throws Exception{
_showmyaya(_mycode._ayaid);
_adjustdata();
_playaya();
return "";
}
public static void  _playaya() throws Exception{
new ResumableSub_PlayAya(null).resume(ba, null);
}
/**
 * Plays the current aya: from the local file if present, otherwise after a download when SaveBPlay
 * is set, else streamed. Every path ends by updating the highlight and texts, resetting the repeat
 * counter and starting the player.
 */
public static class ResumableSub_PlayAya extends BA.ResumableSub {
main parent;
public ResumableSub_PlayAya(main parent) {
this.parent = parent;
}
String _ayasoundfile = "";
String _ayastream = "";
httpjob _j = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// a new play ends any wait still pending from the aya before
_waittimer.setEnabled(false);
Common.Log("PlayAya");
// Example: sura 18, aya 10 gives 018010.mp3.
_ayasoundfile = Common.NumberFormat(_mycode._suraid, 3, 0) + Common.NumberFormat(_mycode._ayaid, 3, 0) + ".mp3";
Common.Log(_ayasoundfile);
continue;
case 1: {
state = 18;
if (File.Exists(_setmoduel._audiopath, _ayasoundfile)) {
state = 3;
continue;
}
state = 5;
continue; }
case 3:
state = 18;
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
Common.Log("play aya local");
continue;
case 5:
state = 6;
_ayastream = _setmoduel._soundsource + _ayasoundfile;
continue;
case 6: {
state = 17;
if (_setmoduel._dlfirst) {
state = 8;
continue;
}
state = 16;
continue; }
case 8:
state = 9;
_j = new httpjob();
_j._initialize(ba, "", main.getObject());
_j._download(_ayastream);
Common.Log("Download :" + _ayastream);
Common.WaitFor("jobdone", ba, this, _j);
// resumes in state 19 when the download finishes
state = 19;
return;
case 9: {
state = 14;
if (_j._success) {
state = 11;
continue;
}
state = 13;
continue; }
case 11:
state = 14;
Common.Log("Download Sucess");
_out = File.OpenOutput(_setmoduel._audiopath, _ayasoundfile, false);
File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
continue;
case 13:
state = 14;
Common.Log("Download Fail");
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 14:
state = 17;
_j._release();
continue;
case 16:
state = 17;
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 17:
state = 18;
continue;
case 18:
state = -1;
// The display follows the aya being played, which covers advances made by _checkaya.
_showmyaya(_mycode._ayaid);
_adjustdata();
// Repeats restart from the configured count for each new aya.
_repatecounter = _mycode._ayarepate;
_mp.Play();
_iplaynow = true;
continue;
case 19:
state = 9;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Draws the yellow highlight for one aya between the previous aya's end (startx, starty) and its
 * own end (curx, cury), in page-image units scaled by _xratio and _yratio. Because text runs right
 * to left, the aya begins at startx and ends at curx.
 */
public static String  _plotaya(int _startx,int _curx,int _starty,int _cury) throws Exception{
int _myheight = 0;
anywheresoftware.b4a.keywords.Common.Log("PlotAya");
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_startx)+":"+BA.NumberToString(_starty)+">>"+BA.NumberToString(_curx)+":"+BA.NumberToString(_cury));
try { 
// The panels may not be in a parent yet. Any error from removing them is recorded and ignored.
_dpanel1.RemoveNodeFromParent();
_dpanel2.RemoveNodeFromParent();
_dpanel3.RemoveNodeFromParent();
 } 
       catch (Exception e6) {
			ba.setLastException(e6); };
// aya on a single line: one highlight panel
if (_starty>=_cury-5 && _starty<=_cury+5) { 
_spanel.AddNode(_dpanel1.getObject(),_curx*_xratio,(_cury-_ystep/(double)2)*_yratio,(_startx-_curx)*_xratio,_ystep*_yratio);
_dpanel1.setStyle("-fx-background-color: Yellow;");
_dpanel1.setAlpha(0.2);
if (true) return "";
 };
// aya over several lines: first line, last line and the full lines in between
_spanel.AddNode(_dpanel1.getObject(),_xstart*_xratio,(_starty-_ystep/(double)2)*_yratio,(_startx-_xstart)*_xratio,_ystep*_yratio);
_dpanel1.setStyle("-fx-background-color: Yellow;");
_dpanel1.setAlpha(0.2);
_spanel.AddNode(_dpanel2.getObject(),_curx*_xratio,(_cury-_ystep/(double)2)*_yratio,(_xend-_curx)*_xratio,_ystep*_yratio);
_dpanel2.setStyle("-fx-background-color: Yellow;");
_dpanel2.setAlpha(0.2);
// Height of the gap between the first and last lines. Example: starty 104 and cury 224 give 204 -
// 124 = 80, which fills one full middle line.
_myheight = (int) ((_cury-_ystep/(double)2)-(_starty+_ystep/(double)2));
if (_myheight<0) { 
_myheight = (int) (0);};
// Adjacent lines leave a gap of 0 or less, clamped to 0, so no middle panel is added unless the
// gap exceeds _ystep - 10.
if (_myheight>_ystep-10) { 
_spanel.AddNode(_dpanel3.getObject(),_xstart*_xratio,(_starty+_ystep/(double)2)*_yratio,(_xend-_xstart)*_xratio,_myheight*_yratio);
_dpanel3.setStyle("-fx-background-color: Yellow;");
_dpanel3.setAlpha(0.2);
 };
return "";
}
/**
 * Runs the action for a button tag from 1 to 16. Tags 5 and 6 page through the book, and most
 * others open a dialog owned by the main form.
 */
public static String  _processmypress(int _bt) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
// while playing only play, stop and next page are allowed
if (_iplaynow && _bt!=1 && _bt!=4 && _bt!=5) { 
if (true) return "";};
if (_bt==1) { 
try { 
// Any error from stopping, such as a player not yet initialized, is only logged before playing
// again.
_mp.Stop();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Log("Stop error");
 };
_playaya();
 }else 
if (_bt==2) { 
cytenia.quran.playtonow _playtonow1 = new cytenia.quran.playtonow();
_playtonow1._initialize(ba,_frm);
_playtonow1._show();
 }else 
if (_bt==3) { 
cytenia.quran.readop _readop1 = new cytenia.quran.readop();
_readop1._initialize(ba,_frm);
_readop1._show();
 }else 
if (_bt==4) { 
anywheresoftware.b4a.keywords.Common.Log("Pause");
_mp.Stop();
// A pending wait is cancelled too, so no replay or advance follows the stop.
_waittimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_iplaynow = anywheresoftware.b4a.keywords.Common.False;
_mycode._playpartnow = anywheresoftware.b4a.keywords.Common.False;
 }else 
if (_bt==5) { 
_mycode._pageid = (int) (_mycode._pageid+1);
// Past the last page, it wraps to the first. Example: page 604 + 1 = 605 gives page 1.
if (_mycode._pageid>_endpage) { 
_mycode._pageid = _startpage;};
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" ORDER BY id");
// The new position is the first marker on the page, the lowest id. If the page has none, sura and
// aya stay as they were.
if (_rs.NextRow()) { 
_mycode._suraid = _rs.GetInt("sura");
_mycode._ayaid = _rs.GetInt("aya");
_mycode._suraayano = _getsuraayano(_mycode._suraid);
 };
_rs.Close();
_showmyaya(_mycode._ayaid);
_adjustdata();
 }else 
if (_bt==6) { 
_mycode._pageid = (int) (_mycode._pageid-1);
// Before the first page, it wraps to the last.
if (_mycode._pageid<_startpage) { 
_mycode._pageid = _endpage;};
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quran-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage((javafx.scene.image.Image)(_img.getObject()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" ORDER BY id");
if (_rs.NextRow()) { 
_mycode._suraid = _rs.GetInt("sura");
_mycode._ayaid = _rs.GetInt("aya");
_mycode._suraayano = _getsuraayano(_mycode._suraid);
 };
_rs.Close();
_showmyaya(_mycode._ayaid);
_adjustdata();
 }else 
if (_bt==7) { 
cytenia.quran.form3 _form3 = new cytenia.quran.form3();
_form3._initialize(ba,_frm);
_form3._show();
 }else 
if (_bt==8) { 
cytenia.quran.selectjuz _selectjuz1 = new cytenia.quran.selectjuz();
_selectjuz1._initialize(ba,_frm);
_selectjuz1._show();
 }else 
if (_bt==9) { 
cytenia.quran.searchaya _searchaya1 = new cytenia.quran.searchaya();
_searchaya1._initialize(ba,_frm);
_searchaya1._show();
 }else 
if (_bt==10) { 
cytenia.quran.rectshow _rectshow1 = new cytenia.quran.rectshow();
_rectshow1._initialize(ba,_frm);
_rectshow1._show();
 }else 
if (_bt==11) { 
cytenia.quran.selectbm _selectbm1 = new cytenia.quran.selectbm();
_selectbm1._initialize(ba,_frm);
_selectbm1._show();
 }else 
if (_bt==12) { 
cytenia.quran.formaya _formaya1 = new cytenia.quran.formaya();
_formaya1._initialize(ba,_frm);
_formaya1._show();
 }else 
if (_bt==13) { 
cytenia.quran.downsura _downsura1 = new cytenia.quran.downsura();
_downsura1._initialize(ba,_frm);
_downsura1._show();
 }else 
if (_bt==14) { 
cytenia.quran.showduaa _showduaa1 = new cytenia.quran.showduaa();
_showduaa1._initialize(ba,_frm);
_showduaa1._show();
 }else 
if (_bt==15) { 
cytenia.quran.setfrm _setfrm1 = new cytenia.quran.setfrm();
_setfrm1._initialize(ba,_frm);
_setfrm1._show();
 }else 
if (_bt==16) { 
_showmyhelp();
 };
return "";
}
/**
 * Logs the outcome of an external process and then exits the application whether it succeeded or
 * not.
 */
public static String  _shl_processcompleted(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
if (_success && _exitcode==0) { 
anywheresoftware.b4a.keywords.Common.Log("Success");
anywheresoftware.b4a.keywords.Common.Log(_stdout);
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_stderr);
 };
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Highlights the given aya of the current sura on the current page, from the previous id's marker
 * to its own, and sets the bookmark icon for the page.
 */
public static String  _showmyaya(int _aya) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _cx = 0;
int _cy = 0;
int _id = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
int _startx = 0;
int _starty = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs3 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img3 = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img4 = null;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND sura="+BA.NumberToString(_mycode._suraid)+" And aya="+BA.NumberToString(_aya));
if (_rs1.NextRow()) { 
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
_id = _rs1.GetInt("id");
 };
_rs1.Close();
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" And id="+BA.NumberToString((_id-1)));
if (_rs2.NextRow()) { 
_startx = _rs2.GetInt("x");
_starty = _rs2.GetInt("y");
 }else {
// With no previous marker on the page, the highlight starts at the right end of the first line.
_startx = _xend;
_starty = _ystart;
 };
_rs2.Close();
_plotaya(_startx,_cx,_starty,_cy);
_rs2.Close();
_rs3 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// A pagebm row for this page shows the bookmarked icon, otherwise the plain one.
_rs3 = _sql1.ExecQuery("SELECT * FROM pagebm WHERE pageid="+BA.NumberToString(_mycode._pageid));
if (_rs3.NextRow()) { 
_img3 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bookmarkok.png");
_bmimgbt.SetImage((javafx.scene.image.Image)(_img3.getObject()));
 }else {
_img4 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img4.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bookmarkno.png");
_bmimgbt.SetImage((javafx.scene.image.Image)(_img4.getObject()));
 };
_rs3.Close();
return "";
}
/**
 * Alternative highlight that finds the start from the previous aya number of the same sura rather
 * than the previous id. It draws only when the aya is found on the page.
 */
public static String  _showmyaya2(int _aya) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _startx = 0;
int _starty = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
int _cx = 0;
int _cy = 0;
int _i = 0;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND sura="+BA.NumberToString(_mycode._suraid)+" ORDER BY aya");
_i = (int) (0);
while (_rs1.NextRow()) {
_i = (int) (_i+1);
if (_rs1.GetInt("aya")==_aya) { 
// The first aya of this sura on the page starts at the top line's right end.
if (_i==1) { 
_startx = _xend;
_starty = _ystart;
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
 }else {
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND sura="+BA.NumberToString(_mycode._suraid)+" And aya="+BA.NumberToString((_rs1.GetInt("aya")-1)));
if (_rs2.NextRow()) { 
_startx = _rs2.GetInt("x");
_starty = _rs2.GetInt("y");
 };
_rs2.Close();
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
 };
_plotaya(_startx,_cx,_starty,_cy);
if (true) break;
 };
 }
;
return "";
}
/**
 * Makes the marker with this id the current position and highlights it. It does nothing while
 * audio is playing, so clicks cannot move the position during recitation.
 */
public static String  _showmyayaindex(int _id) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _cx = 0;
int _cy = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
if (_iplaynow) { 
if (true) return "";};
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cx = 0;
_cy = 0;
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND id="+BA.NumberToString(_id));
if (_rs1.NextRow()) { 
_mycode._suraid = _rs1.GetInt("sura");
_mycode._ayaid = _rs1.GetInt("aya");
_mycode._suraayano = _getsuraayano(_mycode._suraid);
// Texts are refreshed before the highlight is drawn.
_adjustdata();
int _startx = 0;
int _starty = 0;
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND id="+BA.NumberToString((_id-1)));
if (_rs2.NextRow()) { 
_startx = _rs2.GetInt("x");
_starty = _rs2.GetInt("y");
 }else {
_startx = _xend;
_starty = _ystart;
 };
_rs2.Close();
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
_plotaya(_startx,_cx,_starty,_cy);
 };
_rs1.Close();
return "";
}
public static String  _showmyhelp() throws Exception{
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"help.chm"));
return "";
}
/**
 * Converts a click from pane pixels back into page-image units before the hit test. Example: a
 * 700x1000 pane clicked at (350, 500) gives (228, 336).
 */
public static String  _spanel_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
double _ratiox = 0;
double _ratioy = 0;
_ratiox = 456/(double)_spanel.getWidth();
_ratioy = 672/(double)_spanel.getHeight();
_checkpos((float) (_emw.getX()*_ratiox),(float) (_emw.getY()*_ratioy));
return "";
}
public static String  _spanel_mousemoved(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _emw) throws Exception{
return "";
}
/**
 * Sets the page range and restores the saved page, sura and aya (default 1 each), then the aya
 * count for that sura. Values are parsed through double, so "12" and "12.0" both give 12.
 */
public static String  _startloadayat() throws Exception{
_startpage = (int) (1);
_endpage = (int) (604);
_calshift = (int) (5);
_mycode._pageid = (int)(Double.parseDouble(_statemanager._getsetting2("LastPage",BA.NumberToString(1))));
_mycode._suraid = (int)(Double.parseDouble(_statemanager._getsetting2("LastSura",BA.NumberToString(1))));
_mycode._ayaid = (int)(Double.parseDouble(_statemanager._getsetting2("LastAya",BA.NumberToString(1))));
_mycode._suraayano = _getsuraayano(_mycode._suraid);
return "";
}
/**
 * Stops the player and any pending wait, but leaves part mode (_playpartnow) unchanged.
 */
public static String  _stopplayme() throws Exception{
_mp.Stop();
_waittimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_iplaynow = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs when the wait timer fires, through the resumable handler below.
 */
public static void  _waittimer_tick() throws Exception{
new ResumableSub_WaitTimer_Tick(null).resume(ba, null);
}
/**
 * Continues after the pause started by the Complete handler: it replays the current aya while
 * repeats remain, using a local file, a download or a stream, and otherwise advances with
 * _checkaya.
 */
public static class ResumableSub_WaitTimer_Tick extends BA.ResumableSub {
main parent;
public ResumableSub_WaitTimer_Tick(main parent) {
this.parent = parent;
}
String _ayasoundfile = "";
String _ayastream = "";
httpjob _j = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// Disabled first so the timer fires only once per pause.
_waittimer.setEnabled(false);
Common.Log("Re:" + BA.NumberToString(_repatecounter));
continue;
case 1: {
state = 24;
if (_repatecounter > 0) {
state = 3;
continue;
}
state = 23;
continue; }
case 3:
state = 4;
// One repeat is used before the clip is loaded again.
_repatecounter--;
_mp.Stop();
_ayasoundfile = Common.NumberFormat(_mycode._suraid, 3, 0) + Common.NumberFormat(_mycode._ayaid, 3, 0) + ".mp3";
continue;
case 4: {
state = 21;
if (File.Exists(_setmoduel._audiopath, _ayasoundfile)) {
state = 6;
continue;
}
state = 8;
continue; }
case 6:
state = 21;
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
Common.Log("play aya local");
continue;
case 8:
state = 9;
_ayastream = _setmoduel._soundsource + _ayasoundfile;
continue;
case 9: {
state = 20;
if (_setmoduel._dlfirst) {
state = 11;
continue;
}
state = 19;
continue; }
case 11:
state = 12;
_j = new httpjob();
_j._initialize(ba, "", main.getObject());
_j._download(_ayastream);
Common.Log("Download :" + _ayastream);
// The job result returns through this sub. The state set next resumes the success check.
Common.WaitFor("jobdone", ba, this, _j);
// resumes in state 25 when the download finishes
state = 25;
return;
case 12: {
state = 17;
if (_j._success) {
state = 14;
continue;
}
state = 16;
continue; }
case 14:
state = 17;
Common.Log("Download Sucess");
_out = File.OpenOutput(_setmoduel._audiopath, _ayasoundfile, false);
File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
_mp.Initialize(ba, "mp", File.GetUri(_setmoduel._audiopath, _ayasoundfile));
continue;
case 16:
state = 17;
Common.Log("Download Fail");
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 17:
state = 20;
_j._release();
continue;
case 19:
state = 20;
_mp.Initialize(ba, "mp", _ayastream);
Common.Log("play aya Stream");
continue;
case 20:
state = 21;
continue;
case 21:
state = 24;
// Playback resumes on the same aya. The next Complete event decides again whether to wait, repeat
// or advance.
_mp.Play();
_iplaynow = true;
Common.Log("Play Again");
return;
case 23:
state = 24;
Common.Log("CheckAya");
// With no repeats left, playback moves on to the next aya.
_checkaya();
continue;
case 24:
state = -1;
continue;
case 25:
state = 12;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
}
