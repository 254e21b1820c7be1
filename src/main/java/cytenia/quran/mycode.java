/*
 * Holds the shared playback state that other modules read and write: the current sura and aya, a
 * from/to range, repeat and wait counters, a play-part flag and audio and tafsir strings. It also
 * offers two JavaFX helpers. One puts a scaled image from the app folder on a button as its
 * graphic. The other measures wrapped text by laying it out in a label on a hidden form. The
 * static block builds the module's BA and loads its subs, and raises SHELL and CREATE only when
 * that BA's class name ends in ShellBA.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class mycode {
	public static mycode mostCurrent = new mycode();
	/**
	 * The BA is built with a null owner because every member of this module is static.
	 */
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.mycode", null);
	static {
		ba.loadHtSubs(mycode.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "cytenia.quran.mycode", ba);
		}
	}

	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static JFX _fx = null;
	/**
	 * The current reading position. playtonow compares a requested end position against these two
	 * values.
	 */
	public static int _suraid = 0;
	public static int _ayaid = 0;
	public static int _pageid = 0;
	public static int _suraayano = 0;
	public static int _fromsura = 0;
	public static int _fromaya = 0;
	/**
	 * End of the range to play. playtonow writes these together with the repeat counters and
	 * _playpartnow.
	 */
	public static int _tosura = 0;
	public static int _toaya = 0;
	public static int _ayarepate = 0;
	public static int _ayawait = 0;
	public static int _partrepate = 0;
	public static boolean _playpartnow = false;
	public static String _audiopath = "";
	public static String _tafhtml = "";
	public static String _taftitle = "";
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.example.cssutils _cssutils = null;
	public static cytenia.quran.main _main = null;
	public static cytenia.quran.dbutils _dbutils = null;
	public static cytenia.quran.setmoduel _setmoduel = null;
	public static cytenia.quran.statemanager _statemanager = null;
	public static cytenia.quran.httputils2service _httputils2service = null;
	public static cytenia.quran.xuiviewsutils _xuiviewsutils = null;
	public static cytenia.quran.b4xcollections _b4xcollections = null;

	public static Class<?> getObject() {
		return mycode.class;
	}
	/**
	 * LoadImageSample loads and scales the image from the app folder to imgw by imgh, and an
	 * ImageView wraps it. setGraphic is then called through a JavaObject on the button's JavaFX
	 * node. Any earlier graphic on the button is replaced.
	 */
	public static String  _buttonsetgraphic(anywheresoftware.b4j.objects.ButtonWrapper _xnode,String _imgname,int _imgw,int _imgh) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _view = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
_view = new anywheresoftware.b4j.objects.ImageViewWrapper();
_view.Initialize(mycode.ba,"");
_view.SetImage((javafx.scene.image.Image)(_fx.LoadImageSample(__c.File.getDirApp(),_imgname,_imgw,_imgh).getObject()));
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// The ImageView is rewrapped as a plain node so that its raw JavaFX object can be passed to
// setGraphic.
_n = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_view.getObject()));
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_xnode.getObject()));
_jo1.RunMethod("setGraphic",new Object[]{(Object)(_n.getObject())});
return "";
}
/**
 * Returns the size the text takes when wrapped to maxwidth in the given font. Every call creates,
 * shows and closes its own temporary window.
 */
public static cytenia.quran.mycode._textmetric  _measuretext2(String _text,int _maxwidth,anywheresoftware.b4j.objects.JFX.FontWrapper _font) throws Exception{
cytenia.quran.mycode._textmetric _res = null;
anywheresoftware.b4j.objects.Form _xform = null;
anywheresoftware.b4j.object.JavaObject _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
_res = new cytenia.quran.mycode._textmetric();
_res.Initialize();
_xform = new anywheresoftware.b4j.objects.Form();
// hidden helper window, placed off screen
_xform.Initialize(mycode.ba,"",-1,-1);
_xform.setWindowTop(1000*-1d);
_jo = new anywheresoftware.b4j.object.JavaObject();
_p = new anywheresoftware.b4j.object.JavaObject();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(mycode.ba,"");
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lbl1.getObject()));
_lbl1.setWrapText(__c.True);
_lbl1.setFont(_font);
_lbl1.setText(_text);
// The label is placed at 10,10 with width maxwidth and height -1, so only the width is fixed and
// the height follows the wrapped lines.
_xform.getRootPane().AddNode((javafx.scene.Node)(_lbl1.getObject()),10,10,_maxwidth,-1);
_xform.Show();
// Layout bounds are read after Show, while the label is on a displayed form, and the form is
// closed straight after.
_p = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getLayoutBounds",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
// The cast drops any fraction, so a width of 123.7 becomes 123.
_res.Width = (int)(BA.ObjectToNumber(_p.RunMethod("getWidth",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_res.Height = (int)(BA.ObjectToNumber(_p.RunMethod("getHeight",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_xform.Close();
return _res;
}
/**
 * Resets every state field to zero, false or empty and creates the JFX helper. Any range or flag
 * set before this call is lost.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_suraid = 0;
_ayaid = 0;
_pageid = 0;
_suraayano = 0;
_fromsura = 0;
_fromaya = 0;
_tosura = 0;
_toaya = 0;
_ayarepate = 0;
_ayawait = 0;
_partrepate = 0;
_playpartnow = false;
_audiopath = "";
_tafhtml = "";
_taftitle = "";
return "";
}
/**
 * Result holder for _measuretext2. Initialize marks it initialized and zeroes both sizes.
 */
public static class _textmetric{
public boolean IsInitialized;
public int Width;
public int Height;
public void  Initialize() {
IsInitialized = true;
Width = 0;
Height = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
