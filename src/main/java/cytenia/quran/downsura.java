/*
 * Shows a window that lists the rows of the SuraInfo table and downloads each sura's aya mp3 files
 * into a local audio folder. Each row shows its image, its labels and the percentage of its files
 * already on disk, and this is computed when the row comes into view. Clicking a row starts a
 * download chain that fetches the missing files of that sura one by one and then moves on to the
 * next id. Clicking again stops the chain. The fields _downloadstate, _dlindex and _dworklbl are
 * shared between the click handler and the running chain. _initialize must run before _show,
 * because it opens the database and binds the list.
 */
package cytenia.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;

/**
 * Answers calls made by name through callSub, and keeps its method table in a static map shared by
 * every instance.
 */
public class downsura extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded from the first instance's class and then reused, so later instances skip the
     * reflection scan.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the FxBA only once per instance, then creates the field values, either through a
     * reflective call in shell mode or by raising class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("cytenia.quran", "cytenia.quran.downsura", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", downsura.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public B4XViewWrapper.XUI _xui = null;
    public SQL _sql1 = null;
    public customlistview _customlistview1 = null;
    public preoptimizedclv _pclv2 = null;
    public LabelWrapper _lblinfo = null;
    public PaneWrapper.ConcretePaneWrapper _pnlsurinfo = null;
    public b4ximageview _siimgw1 = null;
    public LabelWrapper _silbls1 = null;
    public LabelWrapper _silbls2 = null;
    public LabelWrapper _silbls3 = null;
    /**
     * True while a download chain runs. A click sets it false, and the chain checks it before each
     * aya, so a file already being fetched still finishes.
     */
    public boolean _downloadstate = false;
    /**
     * Counter raised by every started chain. Each chain keeps its own value and stops once the
     * counter moves past it, so only the newest chain keeps downloading.
     */
    public int _dlindex = 0;
    /**
     * Progress label of the row being downloaded. StartDL copies it at start, so a later
     * reassignment does not redirect a running chain's text.
     */
    public LabelWrapper _dworklbl = null;
    public dateutils _dateutils = null;
    public cssutils _cssutils = null;
    public main _main = null;
    public mycode _mycode = null;
    public dbutils _dbutils = null;
    public setmoduel _setmoduel = null;
    public statemanager _statemanager = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    public b4xcollections _b4xcollections = null;

/**
 * Creates empty wrappers. After each layout load, the view fields refer to the views of the most
 * recently loaded layout.
 */
public String  _class_globals() throws Exception{
 _fx = new JFX();
 _frm = new Form();
 _xui = new B4XViewWrapper.XUI();
 _sql1 = new SQL();
 _customlistview1 = new customlistview();
 _pclv2 = new preoptimizedclv();
 _lblinfo = new LabelWrapper();
 _pnlsurinfo = new PaneWrapper.ConcretePaneWrapper();
 _siimgw1 = new b4ximageview();
 _silbls1 = new LabelWrapper();
 _silbls2 = new LabelWrapper();
 _silbls3 = new LabelWrapper();
 _downloadstate = false;
 _dworklbl = new LabelWrapper();
 return "";
}
/**
 * The item value is the sura's Scode. When a chain is running, the click only clears the flag and
 * nothing new starts. Otherwise the files on disk are counted, and a download starts only when
 * some are missing.
 */
public String  _customlistview1_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _panel1 = _customlistview1._getpanel(_index);
// a click while a download is running stops it
if (_downloadstate) {
 _downloadstate = false;
 return "";
}
// Takes the sixth view of the row as the work label before deciding, so that the progress text of
// the started chain appears in this clicked row.
_dworklbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panel1.GetView(5).getObject());
SQL.ResultSetWrapper _cursor2 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.ObjectToString(_value));
if (_cursor2.NextRow()) {
 int _sum = 0;
 int _ayatno = _cursor2.GetInt("ayatno");
 // Builds names from a three-digit Scode and a three-digit aya number. For example, Scode 2 and
 // aya 7 give "002007.mp3", the same pattern StartDL writes.
 for (int _i = 1; _i <= _ayatno; _i++) {
  String _outs = new StringBuilder().append(Common.NumberFormat(_cursor2.GetInt("Scode"), 3, 0))
          .append(Common.NumberFormat(_i, 3, 0)).append(".mp3").toString();
  if (File.Exists(setmoduel._audiopath, _outs)) {
   _sum++;
  }
 }
 // A sura whose ayatno is 0 also matches here (0 == 0), so it only shows the message and never
 // starts a download.
 if (_sum == _cursor2.GetInt("ayatno")) {
  B4XViewWrapper.XUI.MsgboxAsync(ba,
          "\u062c\u0645\u064a\u0639 \u0645\u0644\u0641\u0627\u062a \u0647\u0630\u0629 \u0627\u0644\u0633\u0648\u0631\u0629 \u0645\u062d\u0645\u0644\u0629",
          "\u0645\u0639\u062f\u0644 \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
  _cursor2.Close();
  return "";
 }
 _startdl((int) BA.ObjectToNumber(_value));
}
// Reached when the query finds no row or when a download was started. The early return above
// closes the cursor itself.
_cursor2.Close();
return "";
}
public String  _customlistview1_itemlongclick(int _index,Object _value) throws Exception{
 return "";
}
/**
 * Fills each index in the list returned by _pclv2 with a freshly built panel, reading that sura's
 * row from the database.
 */
public String  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
BA.IterableList _visible = _pclv2._visiblerangechanged(_firstindex, _lastindex);
int _size = _visible.getSize();
for (int _n = 0; _n < _size; _n++) {
 int _i = (int) BA.ObjectToNumber(_visible.Get(_n));
 customlistview._clvitem _item = _customlistview1._getrawlistitem(_i);
 // A new panel is made for every index. It is only added when the query finds a row, so an unknown
 // Scode leaves the row empty.
 B4XViewWrapper _pnl = B4XViewWrapper.XUI.CreatePanel(ba, "");
 _settooltip(_pnl, "\u0627\u0636\u063a\u0637 \u0644\u0644\u062a\u062d\u0645\u064a\u0644");
 int _scode = (int) BA.ObjectToNumber(_item.Value);
 SQL.ResultSetWrapper _cursor = _sql1.ExecQuery("Select * FROM SuraInfo WHERE Scode=" + BA.NumberToString(_scode));
 if (_cursor.NextRow()) {
  _item.Panel.AddView((Node) _pnl.getObject(), 0.0, 0.0, _item.Panel.getWidth(), Common.DipToCurrent(85));
  // The layout is loaded after the panel is added to the row, and the view fields used below then
  // point at this row's views.
  _pnl.LoadLayout("SuraInfofrm1", ba);
  // For example, Scode 2 gives "suraimg-sname_2.png", read from the assets folder.
  String _imgname = "suraimg-sname_" + BA.NumberToString(_cursor.GetInt("Scode")) + ".png";
  _siimgw1._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), _imgname));
  _silbls1.setFont(JFX.CreateFont("Droid Arabic Naskh", 16.0, true, false));
  _silbls1.setText("\u0623\u064a\u0627\u062a\u0647\u0627 " + BA.NumberToString(_cursor.GetInt("ayatno")));
  _silbls2.setText(_cursor.GetString("Engt"));
  _silbls3.setText(BA.NumberToString(_scode));
  _pnlsurinfo.setTag(_scode);
  // count the aya files already downloaded for this sura
  int _found = 0;
  int _ayatno = _cursor.GetInt("ayatno");
  for (int _c = 1; _c <= _ayatno; _c++) {
   String _outs = new StringBuilder().append(Common.NumberFormat(_cursor.GetInt("Scode"), 3, 0))
           .append(Common.NumberFormat(_c, 3, 0)).append(".mp3").toString();
   if (File.Exists(setmoduel._audiopath, _outs)) {
    _found++;
   }
  }
  // The percentage is truncated, so 3 of 7 files gives 42.857 and then 42, and Round leaves it at
  // 42. When ayatno is 0 the division gives NaN, which the int cast turns into 0.
  int _percent = (int) ((double) _found / _cursor.GetInt("ayatno") * 100.0);
  int _rounded = (int) Common.Round(_percent);
  _lblinfo.setText("\u0646\u0633\u0628\u0629 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 "
          + BA.NumberToString(_rounded) + " %");
  _lblinfo.setTooltipText("\u0623\u0636\u063a\u0637 \u0645\u0631\u0629 \u0644\u0644\u062a\u062d\u0645\u064a\u0644 \u0648\u0627\u0644\u0627\u062e\u0631\u064a \u0644\u0644\u0627\u064a\u0642\u0627\u0641");
  _lblinfo.setMouseCursor(JFX.Cursors.HAND);
 }
 _cursor.Close();
}
return "";
}
/**
 * Returns as soon as the resumable pauses at its Sleep. The list finishes scrolling on a later
 * resume.
 */
public void  _fillsuralist(String _q1) throws Exception{
new ResumableSub_FillSuraList(this, _q1).resume(ba, null);
}
    /**
     * Works as a state machine. The field state names the step to run next, so each call to resume
     * continues where the last return left off.
     */
    public static class ResumableSub_FillSuraList extends BA.ResumableSub{
        downsura parent;
        String _q1;

        public ResumableSub_FillSuraList(downsura parent,String _q1)  {
            this.parent = parent;
            this._q1 = _q1;
        }

        SQL.ResultSetWrapper _cur = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Clears the list before adding, so calling this again replaces the rows
                        // rather than appending to them.
                        parent._customlistview1._clear();
                        _cur = new SQL.ResultSetWrapper();
                        _cur = parent._sql1.ExecQuery(_q1);
                        continue;
                    case 1:
                        state = 4;
                        if (_cur.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 1;
                        // Adds one row 85 dip high per result row, with Scode as the value that
                        // the click handler and the fill code read back.
                        parent._pclv2._additem(Common.DipToCurrent(85), -1, _cur.GetInt("Scode"));
                        continue;
                    case 4:
                        state = 5;
                        parent._pclv2._showscrollbar = false;
                        parent._pclv2._extraitems = 1;
                        parent._pclv2._commit();
                        // Pauses for 10 ms after the commit. When resumed, state 11 leads to 5, so
                        // the scroll happens only after the pause.
                        Common.Sleep(ba, this, 10);
                        state = 11;
                        return;
                    case 5:
                        state = 10;
                        // The setting is compared as a string. A missing GOToLast yields the
                        // default "false", which scrolls to the top.
                        if (statemanager._getsetting2("GOToLast", BA.ObjectToString(false)).equals(BA.ObjectToString(false))) {
                            state = 7;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 7:
                        state = 10;
                        parent._customlistview1._scrolltoitem(0);
                        // Sets the offset to 0 in addition to scrolling to item 0.
                        parent._customlistview1._sv.setScrollViewOffsetY(0.0);
                        continue;
                    case 9:
                        state = 10;
                        // The stored value goes through Double.parseDouble, so "3.0" is accepted,
                        // while a non-numeric string throws.
                        parent._customlistview1._scrolltoitem((int) Double.parseDouble(statemanager._getsetting2("LastSura",
                                BA.NumberToString(1))));
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 5;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
/**
 * Treats sura id n as list index n-1. An id above 114 ends the chain with a message and clears the
 * flag.
 */
public String  _gotonext(int _id) throws Exception{
int _next = _id + 1;
if (_next > 114) {
 B4XViewWrapper.XUI.MsgboxAsync(ba,
         "\u062a\u0645 \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621 \u0645\u0646 \u0627\u0644\u062a\u062d\u0645\u064a\u0644",
         "\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0627\u064a\u0627\u062a");
 _downloadstate = false;
 return "";
}
// the list fills only the rows near its view: the next row is filled first when it is still empty
if (_customlistview1._getrawlistitem(_next - 1).Panel.getNumberOfViews() == 0) {
 _customlistview1_visiblerangechanged(_next - 1, _next - 1);
}
// The panel is read only after the fill above, so GetView(5) finds the row's label even for a row
// that was never in view.
B4XViewWrapper _panel1 = _customlistview1._getpanel(_next - 1);
_customlistview1._scrolltoitem(_next - 1);
// Set before _startdl, because StartDL copies _dworklbl when it begins and writes its progress
// there.
_dworklbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panel1.GetView(5).getObject());
_startdl(_next);
return "";
}
/**
 * Must be called before _show. It loads layout "1" into the form, attaches _pclv2 to the list,
 * builds the audio folder path and download base from settings, and opens the database last.
 */
public String  _initialize(BA _ba,Form _targetform) throws Exception {
innerInitialize(_ba);
_frm.Initialize(this.ba, "frm", 500.0, 500.0);
_frm.SetOwner(_targetform);
_frm.getRootPane().LoadLayout(this.ba, "1");
_pclv2._initialize(this.ba, this, "PCLV2", _customlistview1);
// The folder path is quranpath plus "/" plus the AudioPath setting, with "28" as its default.
setmoduel._audiopath = new StringBuilder().append(setmoduel._quranpath).append("/")
        .append(statemanager._getsetting2("AudioPath", "28")).toString();
// An empty file name makes Exists test the folder itself. A missing folder is created under
// quranpath with the same setting value.
if (!File.Exists(setmoduel._audiopath, "")) {
 File.MakeDir(setmoduel._quranpath, statemanager._getsetting2("AudioPath", "28"));
}
// Ends with "/" because StartDL appends the bare file name, such as "002007.mp3", to form the
// request address.
setmoduel._soundsource = new StringBuilder().append("http://quran.ksu.edu.sa/ayat/mp3/")
        .append(statemanager._getsetting2("SoundSource", "Hudhaify_64kbps")).append("/").toString();
setmoduel._rectnamesource = statemanager._getsetting2("RectName",
        "\u0627\u0644\u062d\u0630\u064a\u0641\u0649 \u062c\u0648\u062f\u0629 \u0645\u062a\u0648\u0633\u0637\u0629");
_frm.setTitle(new StringBuilder()
        .append("\u0645\u0639\u062f\u0644 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0644\u0644\u0642\u0627\u0631\u0626 ")
        .append(setmoduel._rectnamesource).toString());
// The third argument lets SQLite create data/qmain.ayt in the app folder when it is absent.
_sql1.InitializeSQLite(File.getDirApp(), "data/qmain.ayt", true);
return "";
}
/**
 * Controls take the tooltip through their wrapper. Any other node, such as the panels built by
 * CreatePanel, gets a Tooltip installed directly.
 */
public String  _settooltip(B4XViewWrapper _view,String _text) throws Exception{
if (_view.getObjectOrNull() instanceof Control) {
 ((NodeWrapper.ControlWrapper.ConcreteControlWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ControlWrapper.ConcreteControlWrapper(),
         (Control) _view.getObject())).setTooltipText(_text);
} else {
 Tooltip.install((Node) _view.getObject(), new Tooltip(_text));
}
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.Show();
// Fills with every row of SuraInfo. The list scroll completes later, after the resumable's pause.
_fillsuralist("SELECT * FROM SuraInfo");
return "";
}
public void  _startdl(int _id) throws Exception{
new ResumableSub_StartDL(this, _id).resume(ba, null);
}
    /**
     * Finds the sura and marks a new running chain. It then walks ayat 1 to ayatno, fetching each
     * missing file over HTTP and waiting for jobdone. After the loop or a stop, it recounts the
     * files to refresh the label, and when still current it calls _gotonext.
     */
    public static class ResumableSub_StartDL extends BA.ResumableSub{
        downsura parent;
        int _sid;

        public ResumableSub_StartDL(downsura parent,int _sid)  {
            this.parent = parent;
            this._sid = _sid;
        }

        SQL.ResultSetWrapper _cursor2 = null;
        String _ayasoundfile = "";
        int _c = 0;
        String _ayastream = "";
        httpjob _j = null;
        File.OutputStreamWrapper _out = null;
        int _foundc = 0;
        int _foundp = 0;
        int _myindex = 0;
        LabelWrapper _lbl = null;
        /**
         * Loop bounds are fixed when each loop starts, so ayatno is read once per loop.
         */
        int step6;
        int limit6;
        int step36;
        int limit36;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _cursor2 = new SQL.ResultSetWrapper();
                        _cursor2 = parent._sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="
                                + BA.NumberToString(_sid));
                        continue;
                    case 1:
                        state = 33;
                        if (_cursor2.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._downloadstate = true;
                        parent._dlindex = parent._dlindex + 1;
                        // Snapshot compared with _dlindex before each aya and at the end, to
                        // detect a newer chain.
                        _myindex = parent._dlindex;
                        // Holds its own label reference, so the progress of this chain stays in
                        // its starting row.
                        _lbl = parent._dworklbl;
                        _ayasoundfile = "";
                        continue;
                    case 4:
                        // download loop over all ayat of the sura
                        state = 21;
                        step6 = 1;
                        limit6 = _cursor2.GetInt("ayatno");
                        _c = 1;
                        state = 34;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Checked before each aya, so a stop or a newer chain ends the loop
                        // without issuing another request.
                        if (!parent._downloadstate || _myindex != parent._dlindex) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Jumps to the recount instead of ending, so a stopped chain still leaves
                        // an up-to-date percentage.
                        state = 21;
                        continue;
                    case 10:
                        state = 11;
                        _lbl.setText("\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0627\u064a\u0629 "
                                + BA.NumberToString(_c));
                        _ayasoundfile = new StringBuilder().append(Common.NumberFormat(_cursor2.GetInt("Scode"), 3, 0))
                                .append(Common.NumberFormat(_c, 3, 0)).append(".mp3").toString();
                        continue;
                    case 11:
                        state = 20;
                        // Files already on disk are skipped without a request, so a restarted sura
                        // continues where it stopped.
                        if (!File.Exists(setmoduel._audiopath, _ayasoundfile)) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        _ayastream = "";
                        _ayastream = new StringBuilder().append(setmoduel._soundsource).append(_ayasoundfile).toString();
                        _j = new httpjob();
                        _j._initialize(ba, "", parent);
                        _j._download(_ayastream);
                        Common.Log("Download :" + _ayastream);
                        // Returns here and waits for the jobdone event sent for this job. On
                        // resume, state 36 takes the job from result[0] and goes to 14.
                        Common.WaitFor("jobdone", ba, this, _j);
                        state = 36;
                        return;
                    case 14:
                        state = 19;
                        if (_j._success) {
                            state = 16;
                            continue;
                        }
                        state = 18;
                        continue;
                    case 16:
                        state = 19;
                        Common.Log("Download Sucess");
                        _out = new File.OutputStreamWrapper();
                        // The false argument means no append, so the file is written from the
                        // start.
                        _out = File.OpenOutput(setmoduel._audiopath, _ayasoundfile, false);
                        File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                        _out.Close();
                        continue;
                    case 18:
                        state = 19;
                        Common.Log("Download Fail");
                        // The job is released here and the chain then goes to 21, skipping state
                        // 19, so it is not released twice.
                        _j._release();
                        // Clearing the flag also makes the check at state 29 fail, so a failed
                        // download does not move on to the next sura.
                        parent._downloadstate = false;
                        B4XViewWrapper.XUI.MsgboxAsync(ba,
                                "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u0648\u0635\u064a\u0644 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a \u062b\u0645 \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u064a",
                                "\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0627\u064a\u0627\u062a");
                        state = 21;
                        continue;
                    case 19:
                        state = 20;
                        _j._release();
                        continue;
                    case 20:
                        state = 35;
                        continue;
                    case 21:
                        state = 22;
                        _ayasoundfile = "";
                        _foundc = 0;
                        _foundp = 0;
                        continue;
                    case 22:
                        // recount the downloaded files to show the progress
                        state = 29;
                        step36 = 1;
                        limit36 = _cursor2.GetInt("ayatno");
                        _c = 1;
                        state = 37;
                        continue;
                    case 24:
                        state = 25;
                        _ayasoundfile = new StringBuilder().append(Common.NumberFormat(_cursor2.GetInt("Scode"), 3, 0))
                                .append(Common.NumberFormat(_c, 3, 0)).append(".mp3").toString();
                        continue;
                    case 25:
                        state = 28;
                        if (File.Exists(setmoduel._audiopath, _ayasoundfile)) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        _foundc++;
                        continue;
                    case 28:
                        state = 38;
                        // Recomputed after every file of the recount, so the final value is the
                        // one left on the label. For example, 5 of 6 gives 83.33 and then 83.
                        _foundp = (int) ((double) _foundc / _cursor2.GetInt("ayatno") * 100.0);
                        _foundp = (int) Common.Round(_foundp);
                        _lbl.setText("\u0646\u0633\u0628\u0629 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 "
                                + BA.NumberToString(_foundp) + " %");
                        continue;
                    case 29:
                        state = 32;
                        // Continues with the next sura only when no click stopped the chain, no
                        // download failed and no newer chain started.
                        if (parent._downloadstate && _myindex == parent._dlindex) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        parent._gotonext(_sid);
                        continue;
                    case 32:
                        state = 33;
                        continue;
                    case 33:
                        state = -1;
                        // The final step for both outcomes, including a Scode that has no row.
                        _cursor2.Close();
                        continue;
                    case 34:
                        state = 21;
                        // Tests either step sign. Here step6 is always 1, so it ends once _c
                        // passes ayatno.
                        if (step6 > 0 && _c <= limit6 || step6 < 0 && _c >= limit6) {
                            state = 6;
                        }
                        continue;
                    case 35:
                        state = 34;
                        _c = 0 + _c + step6;
                        continue;
                    case 36:
                        state = 14;
                        // The finished job is carried in result[0], which replaces _j before its
                        // success flag is read.
                        _j = (httpjob) result[0];
                        continue;
                    case 37:
                        state = 29;
                        if (step36 > 0 && _c <= limit36 || step36 < 0 && _c >= limit36) {
                            state = 24;
                        }
                        continue;
                    case 38:
                        state = 37;
                        _c = 0 + _c + step36;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
/**
 * The WaitFor in StartDL waits for the jobdone event. The finished job reaches the resumable
 * directly, so this body has nothing to do.
 */
public void  _jobdone(httpjob _j) throws Exception{
}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show();
        }
        return BA.SubDelegator.SubNotFound;
    }
}
