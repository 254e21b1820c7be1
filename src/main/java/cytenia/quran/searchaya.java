package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Search window that queries the Quran table and lists the matching ayas. Clicking a row hands its
 * sura and aya to main.
 */
public class searchaya extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * ba is created only once per instance. htSubs is static, so the reflective sub table is
     * loaded for the first instance and shared by later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("cytenia.quran", "cytenia.quran.searchaya", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
                
        }
        // In shell mode class_globals is reached through reflection; otherwise it is raised as an
        // event. Either way the fields get their initial objects before Initialize uses them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", searchaya.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so that Sender works inside the called sub. Only
		// "SHOW" is dispatched; any other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "SHOW"))
			return _show();
		return BA.SubDelegator.SubNotFound;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.SQL _sql1 = null;
public String _sqlstr = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cm1 = null;
public anywheresoftware.b4j.objects.ScrollPaneWrapper _scv = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public cytenia.quran.main _main = null;
public cytenia.quran.mycode _mycode = null;
public cytenia.quran.dbutils _dbutils = null;
public cytenia.quran.setmoduel _setmoduel = null;
public cytenia.quran.statemanager _statemanager = null;
public cytenia.quran.httputils2service _httputils2service = null;
public cytenia.quran.xuiviewsutils _xuiviewsutils = null;
public cytenia.quran.b4xcollections _b4xcollections = null;
public String  _bt1_action() throws Exception{
 //BA.debugLineNum = 90;BA.debugLine="Private Sub bt1_Action";
 //BA.debugLineNum = 92;BA.debugLine="End Sub";
return "";
}
public String  _bt1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
 //BA.debugLineNum = 62;BA.debugLine="Sub bt1_MouseClicked (EventData As MouseEvent)";
 //BA.debugLineNum = 63;BA.debugLine="If cm1.SelectedIndex<0 Then Return";
if (_cm1.getSelectedIndex()<0) { 
// SelectedIndex is negative when no option is chosen. The handler then returns before any query is
// built.
if (true) return "";};
 //BA.debugLineNum = 64;BA.debugLine="If txt1.Text==\"\" Then Return";
if ((_txt1.getText()).equals("")) { 
// Empty text would give LIKE '%%' in case 0, which matches every row.
if (true) return "";};
// quotes are doubled so the search text stays inside the SQL string literal
String _text = _txt1.getText().replace("'", "''");
 //BA.debugLineNum = 65;BA.debugLine="Select cm1.SelectedIndex";
switch (_cm1.getSelectedIndex()) {
// The case numbers follow the order in which _show adds the combo items. Reordering those items
// changes which query each option runs. Case 0 matches the text anywhere, including inside a word.
case 0: {
 //BA.debugLineNum = 67;BA.debugLine="sqlstr=\"SELECT * FROM Quran WHERE CompleteAya Li";
_sqlstr = "SELECT * FROM Quran WHERE CompleteAya Like '%"+_text+"%'";
 break; }
case 1: {
 //BA.debugLineNum = 69;BA.debugLine="sqlstr=\"SELECT * FROM Quran WHERE CompleteAya Li";
_sqlstr = "SELECT * FROM Quran WHERE CompleteAya Like '% "+_text+" %'";
 //BA.debugLineNum = 70;BA.debugLine="sqlstr=sqlstr&\" OR CompleteAya Like '\"&txt1.Tex";
_sqlstr = _sqlstr+" OR CompleteAya Like '"+_text+" %'";
 //BA.debugLineNum = 71;BA.debugLine="sqlstr=sqlstr&\" OR CompleteAya Like '% \"&txt1.";
_sqlstr = _sqlstr+" OR CompleteAya Like '% "+_text+"'";
// Case 1 matches the text as a whole word: between spaces, at the start of the aya, at its end, or
// as the whole aya. For text "x" the four terms hit "a x b", "x b", "a x" and "x".
_sqlstr = _sqlstr+" OR CompleteAya Like '"+_text+"'";
 break; }
case 2: {
 //BA.debugLineNum = 73;BA.debugLine="sqlstr=\"SELECT * FROM Quran WHERE CompleteAya Li";
_sqlstr = "SELECT * FROM Quran WHERE CompleteAya Like '"+_text+"%'";
// Case 2 matches a word that starts with the text, either at the start of the aya or right after a
// space.
_sqlstr = _sqlstr+" OR CompleteAya Like '% "+_text+"%'";
 break; }
case 3: {
 //BA.debugLineNum = 76;BA.debugLine="sqlstr=\"SELECT * FROM Quran WHERE CompleteAya Li";
_sqlstr = "SELECT * FROM Quran WHERE CompleteAya Like '%"+_text+"'";
// Case 3 matches a word that ends with the text, either at the end of the aya or right before a
// space.
_sqlstr = _sqlstr+" OR CompleteAya Like '%"+_text+" %'";
 break; }
}
// ORDER BY is appended after all OR terms, so it orders the result of the whole WHERE clause.
;
 //BA.debugLineNum = 78;BA.debugLine="sqlstr=sqlstr&\" ORDER BY ID\"";
_sqlstr = _sqlstr+" ORDER BY ID";
 //BA.debugLineNum = 80;BA.debugLine="fillmylist2";
_fillmylist2();
 //BA.debugLineNum = 82;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 3;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 5;BA.debugLine="Private sql1 As SQL";
_sql1 = new anywheresoftware.b4j.objects.SQL();
 //BA.debugLineNum = 6;BA.debugLine="Private sqlstr As String";
_sqlstr = "";
 //BA.debugLineNum = 7;BA.debugLine="Private txt1 As TextField";
_txt1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private bt1 As Button";
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private lbl As Label";
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private cm1 As ComboBox";
_cm1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private scv As ScrollPane";
_scv = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
 //BA.debugLineNum = 12;BA.debugLine="End Sub";
return "";
}
/**
 * Appends one pane per result row to the scroll pane's inner node, starting at y 0. Nodes already
 * there are not removed. Each label is PrefWidth minus 4 dip wide.
 */
public String  _fillmylist() throws Exception{
int _i = 0;
int _j = 0;
String _s1 = "";
int _btsize = 0;
int _x = 0;
int _y = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
String _name = "";
int _rows = 0;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p1 = null;
int _cols = 0;
int _width = 0;
int _height = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
anywheresoftware.b4j.objects.LabelWrapper _b1 = null;
int _totalheight = 0;
 //BA.debugLineNum = 49;BA.debugLine="Private Sub FillMyList";
 //BA.debugLineNum = 50;BA.debugLine="Dim x,y As Int";
_x = 0;
_y = 0;
 //BA.debugLineNum = 52;BA.debugLine="Dim rs As ResultSet : rs=sql1.ExecQuery(sqlstr)";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 52;BA.debugLine="Dim rs As ResultSet : rs=sql1.ExecQuery(sqlstr)";
_rs = _sql1.ExecQuery(_sqlstr);
 //BA.debugLineNum = 53;BA.debugLine="Dim p As Pane";
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 54;BA.debugLine="p=scv.InnerNode";
_p = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_scv.getInnerNode().getObject())));
 //BA.debugLineNum = 56;BA.debugLine="Dim b1 As Label";
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 58;BA.debugLine="Dim buttonHeight As Int = DipToCurrent(50)";
_buttonheight = __c.DipToCurrent((int) (50));
 //BA.debugLineNum = 60;BA.debugLine="Do While rs.NextRow";
while (_rs.NextRow()) {
 //BA.debugLineNum = 61;BA.debugLine="Dim p1 As Pane";
_p1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 62;BA.debugLine="p1.Initialize(\"Panel1\")";
_p1.Initialize(ba,"Panel1");
 //BA.debugLineNum = 63;BA.debugLine="p1.Tag=rs.GetInt(\"ID\")";
_p1.setTag((Object)(_rs.GetInt("ID")));
 //BA.debugLineNum = 64;BA.debugLine="p.AddNode(p1,x,y,scv.PrefWidth,buttonHeight)";
_p.AddNode((javafx.scene.Node)(_p1.getObject()),(double) (_x),(double) (_y),_scv.getPrefWidth(),(double) (_buttonheight));
 //BA.debugLineNum = 67;BA.debugLine="p1.Style=\"-fx-background-color: transparent;\"";
_p1.setStyle("-fx-background-color: transparent;");
 //BA.debugLineNum = 68;BA.debugLine="p1.MouseCursor=fx.Cursors.HAND";
_p1.setMouseCursor(_fx.Cursors.HAND);
 //BA.debugLineNum = 70;BA.debugLine="Log(rs.GetString(\"Quran\"))";
__c.Log(_rs.GetString("Quran"));
 //BA.debugLineNum = 71;BA.debugLine="b1.Initialize(\"\")";
_b1.Initialize(ba,"");
 //BA.debugLineNum = 72;BA.debugLine="b1.Alignment=\"CENTER\"";
_b1.setAlignment("CENTER");
 //BA.debugLineNum = 73;BA.debugLine="b1.Font=fx.CreateFont(\"KFGQPC Uthmanic Script HA";
_b1.setFont((javafx.scene.text.Font)(_fx.CreateFont("KFGQPC Uthmanic Script HAFS",(double) (20),__c.False,__c.False).getObject()));
 //BA.debugLineNum = 74;BA.debugLine="b1.Text=rs.GetString(\"Quran\")";
_b1.setText(_rs.GetString("Quran"));
 //BA.debugLineNum = 78;BA.debugLine="p1.AddNode(b1,DipToCurrent(2),0,scv.PrefWidth-Di";
_p1.AddNode((javafx.scene.Node)(_b1.getObject()),(double) (__c.DipToCurrent((int) (2))),(double) (0),(double) (_scv.getPrefWidth()-__c.DipToCurrent((int) (4))),-1d);
 //BA.debugLineNum = 83;BA.debugLine="b1.WrapText=True";
_b1.setWrapText(__c.True);
_mycode._measuretext2(_b1.getText(),(int) (_scv.getPrefWidth()-__c.DipToCurrent((int) (4))),_fx.CreateFont("KFGQPC Uthmanic Script HAFS",(double) (20),__c.False,__c.False));
 //BA.debugLineNum = 87;BA.debugLine="p1.Height=b1.Height";
_p1.setPrefHeight((double) (_b1.getHeight()));
 //BA.debugLineNum = 91;BA.debugLine="y=p1.Height+y+DipToCurrent(5)";
_y = (int) (_p1.getHeight()+_y+__c.DipToCurrent((int) (5)));
 //BA.debugLineNum = 93;BA.debugLine="Loop";
}
;
 //BA.debugLineNum = 97;BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the result list. It clears the scroll pane's inner node, then stacks one pane per row,
 * each holding the aya label and a sura and aya reference label. No rows leaves the pane empty
 * with height 0.
 */
public String  _fillmylist2() throws Exception{
int _i = 0;
int _j = 0;
String _s = "";
String _s1 = "";
int _btsize = 0;
int _x = 0;
int _y = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p1 = null;
int _width = 0;
String _name = "";
anywheresoftware.b4j.objects.LabelWrapper _b1 = null;
anywheresoftware.b4j.objects.LabelWrapper _b2 = null;
 //BA.debugLineNum = 99;BA.debugLine="Private Sub FillMylist2";
 //BA.debugLineNum = 100;BA.debugLine="Dim i,j,btsize,x,y,width  As Int";
_i = 0;
_j = 0;
_btsize = 0;
_x = 0;
_y = 0;
_width = 0;
 //BA.debugLineNum = 101;BA.debugLine="Dim s,s1 As String";
_s = "";
_s1 = "";
 //BA.debugLineNum = 102;BA.debugLine="s=\"\"";
_s = "";
 //BA.debugLineNum = 106;BA.debugLine="Dim rs As ResultSet : rs=sql1.ExecQuery(sqlstr)";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 106;BA.debugLine="Dim rs As ResultSet : rs=sql1.ExecQuery(sqlstr)";
_rs = _sql1.ExecQuery(_sqlstr);
 //BA.debugLineNum = 107;BA.debugLine="Dim p As Pane";
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 108;BA.debugLine="p=scv.InnerNode";
_p = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_scv.getInnerNode().getObject())));
 //BA.debugLineNum = 109;BA.debugLine="p.Style=\"-fx-background-color: transparent;\"";
_p.setStyle("-fx-background-color: transparent;");
 //BA.debugLineNum = 110;BA.debugLine="p.RemoveAllNodes";
_p.RemoveAllNodes();
 //BA.debugLineNum = 111;BA.debugLine="Dim b1 As Label";
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 112;BA.debugLine="Dim b2 As Label";
_b2 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 115;BA.debugLine="Dim buttonHeight As Int = DipToCurrent(50)";
_btsize = (int) (__c.DipToCurrent((int) (50)));
 //BA.debugLineNum = 117;BA.debugLine="Do While rs.NextRow";
while (_rs.NextRow()) {
 //BA.debugLineNum = 118;BA.debugLine="Dim p1 As Pane";
_p1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 119;BA.debugLine="p1.Initialize(\"Panel1\")";
_p1.Initialize(ba,"Panel1");
 //BA.debugLineNum = 120;BA.debugLine="p1.Tag=rs.GetInt(\"ID\")";
_p1.setTag((Object)(_rs.GetInt("ID")));
 //BA.debugLineNum = 121;BA.debugLine="p.AddNode(p1,x,y,scv.PrefWidth,buttonHeight)";
_p.AddNode((javafx.scene.Node)(_p1.getObject()),(double) (_x),(double) (_y),_scv.getPrefWidth(),(double) (_btsize));
 //BA.debugLineNum = 123;BA.debugLine="p1.Style=\"-fx-background-color: transparent;\"";
_p1.setStyle("-fx-background-color: transparent;");
 //BA.debugLineNum = 124;BA.debugLine="p1.MouseCursor=fx.Cursors.HAND";
_p1.setMouseCursor(_fx.Cursors.HAND);
 //BA.debugLineNum = 125;BA.debugLine="s1=rs.GetString(\"Quran\")";
_s1 = _rs.GetString("Quran");
 //BA.debugLineNum = 126;BA.debugLine="b1.Initialize(\"\")";
_b1.Initialize(ba,"");
 //BA.debugLineNum = 127;BA.debugLine="b1.Alignment=\"CENTER\"";
_b1.setAlignment("CENTER");
 //BA.debugLineNum = 128;BA.debugLine="b1.Font=fx.CreateFont(\"KFGQPC Uthmanic Script HA";
_b1.setFont((javafx.scene.text.Font)(_fx.CreateFont("KFGQPC Uthmanic Script HAFS",(double) (20),__c.False,__c.False).getObject()));
 //BA.debugLineNum = 129;BA.debugLine="b1.WrapText=True";
_b1.setWrapText(__c.True);
 //BA.debugLineNum = 130;BA.debugLine="b1.Text=s1";
_b1.setText(_s1);
 //BA.debugLineNum = 131;BA.debugLine="b1.Style=\"-fx-background-color: yellow; text-ali";
_b1.setStyle("-fx-background-color: yellow; text-align: center;");
 //BA.debugLineNum = 136;BA.debugLine="p1.AddNode(b1,DipToCurrent(5),0,scv.PrefWidth-D";
_p1.AddNode((javafx.scene.Node)(_b1.getObject()),(double) (__c.DipToCurrent((int) (5))),(double) (0),(double) (_scv.getPrefWidth()-__c.DipToCurrent((int) (20))),(double) (__c.DipToCurrent((int) (50))));
// the aya label gets the height its wrapped text needs
cytenia.quran.mycode._textmetric _tm = _mycode._measuretext2(_b1.getText(),(int) (_scv.getPrefWidth()-__c.DipToCurrent((int) (20))),_fx.CreateFont("KFGQPC Uthmanic Script HAFS",(double) (20),__c.False,__c.False));
__c.Log(BA.NumberToString(_tm.Height));
// The preferred height replaces the 50 dip passed to AddNode. It is measured with the same width
// (PrefWidth minus 20 dip) and font as the label, so it matches the wrapping. If the width or font
// changes in one place, it must change in the other too.
_b1.setPrefHeight(_tm.Height);
 //BA.debugLineNum = 141;BA.debugLine="b2.Initialize(\"\")";
_b2.Initialize(ba,"");
 //BA.debugLineNum = 142;BA.debugLine="b2.Alignment=\"CENTER\"";
_b2.setAlignment("CENTER");
 //BA.debugLineNum = 143;BA.debugLine="b2.WrapText=True";
_b2.setWrapText(__c.True);
 //BA.debugLineNum = 144;BA.debugLine="b2.Text=\"سورة \" &rs.GetString(\"SuraName\") & \" ال";
_b2.setText("سورة "+_rs.GetString("SuraName")+" الاية رقم "+BA.NumberToString(_rs.GetInt("Aya")));
// The reference label starts at y = tm.Height, so it sits directly below the aya label inside the
// same row pane.
_p1.AddNode((javafx.scene.Node)(_b2.getObject()),(double) (__c.DipToCurrent((int) (5))),(double) (_tm.Height),(double) (_scv.getPrefWidth()-__c.DipToCurrent((int) (20))),(double) (__c.DipToCurrent((int) (50))));
cytenia.quran.mycode._textmetric _tm1 = _mycode._measuretext2(_b2.getText(),(int) (_scv.getPrefWidth()-__c.DipToCurrent((int) (20))),_fx.CreateFont("KFGQPC Uthmanic Script HAFS",(double) (20),__c.False,__c.False));
_b2.setPrefHeight(_tm1.Height);
// The row height is the sum of both measured heights. For example, 60 + 30 gives a row pane of 90.
_p1.setPrefHeight((double) (_tm.Height+_tm1.Height));
// Each row adds its measured height plus a 5 dip gap. At scale 1, rows of 90 and 70 put the third
// row at y = 95 + 75 = 170.
_y = _y+_tm.Height+_tm1.Height+__c.DipToCurrent((int) (5));
 //BA.debugLineNum = 154;BA.debugLine="Loop";
}
;
// The result set is closed only after every row has been read, since the loop reads from it.
_rs.Close();
 //BA.debugLineNum = 155;BA.debugLine="p.Height=y";
_p.setPrefHeight((double) (_y));
 //BA.debugLineNum = 158;BA.debugLine="scv.Pannable=True";
_scv.setPannable(__c.True);
 //BA.debugLineNum = 159;BA.debugLine="End Sub";
return "";
}
/**
 * innerInitialize must run first, because frm.Initialize, LoadLayout and the event prefixes all
 * use the ba it creates.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainfrm) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 14;BA.debugLine="Public Sub Initialize (mainfrm As Form)";
 //BA.debugLineNum = 16;BA.debugLine="frm.Initialize(\"frm\",380,410)";
_frm.Initialize(ba,"frm",(double) (380),(double) (410));
 //BA.debugLineNum = 17;BA.debugLine="frm.SetOwner(mainfrm)";
_frm.SetOwner(_mainfrm);
 //BA.debugLineNum = 18;BA.debugLine="frm.RootPane.LoadLayout(\"Searchfrm\")";
_frm.getRootPane().LoadLayout(ba,"Searchfrm");
 //BA.debugLineNum = 22;BA.debugLine="sql1.InitializeSQLite(File.DirApp,\"data/qmain.ay";
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Runs for every row pane created with the "Panel1" event prefix. The pane's tag holds the row's
 * ID, which is used to look up that row's Sura and Aya.
 */
public String  _panel1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sender = null;
String _tempsql = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
 //BA.debugLineNum = 178;BA.debugLine="Private Sub Panel1_MouseClicked (EventData As Mous";
 //BA.debugLineNum = 179;BA.debugLine="Dim sender As Pane";
_sender = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 180;BA.debugLine="sender=Sender";
_sender = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(__c.Sender(ba))));
 //BA.debugLineNum = 181;BA.debugLine="Log(sender.Tag)";
__c.Log(BA.ObjectToString(_sender.getTag()));
 //BA.debugLineNum = 182;BA.debugLine="Dim tempsql As String";
_tempsql = "";
 //BA.debugLineNum = 183;BA.debugLine="Dim rs As ResultSet=sql1.ExecQuery(\"Select * FROM";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The tag comes from GetInt("ID"), so the concatenated value is an integer.
_rs = _sql1.ExecQuery("Select * FROM Quran WHERE ID="+BA.ObjectToString(_sender.getTag()));
 //BA.debugLineNum = 184;BA.debugLine="If rs.NextRow Then";
if (_rs.NextRow()) { 
 //BA.debugLineNum = 186;BA.debugLine="CallSubDelayed3(Main,\"ChangeSuraAya\",rs.GetInt(";
__c.CallSubDelayed3(ba,(Object)(_main.getObject()),"ChangeSuraAya",(Object)(_rs.GetInt("Sura")),(Object)(_rs.GetInt("Aya")));
 };
 //BA.debugLineNum = 188;BA.debugLine="rs.Close";
_rs.Close();
 //BA.debugLineNum = 192;BA.debugLine="End Sub";
return "";
}
public String  _qlist_selectedindexchanged(int _index) throws Exception{
 //BA.debugLineNum = 194;BA.debugLine="Private Sub qlist_SelectedIndexChanged (Index As I";
 //BA.debugLineNum = 199;BA.debugLine="End Sub";
return "";
}
public String  _scv_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
 //BA.debugLineNum = 168;BA.debugLine="Private Sub scv_MouseClicked (EventData As MouseEv";
 //BA.debugLineNum = 177;BA.debugLine="End Sub";
return "";
}
/**
 * The order of the combo items fixes the indexes the search switch uses. Index 0 is preselected,
 * so the first check in bt1_mouseclicked passes.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 26;BA.debugLine="public Sub Show";
 //BA.debugLineNum = 27;BA.debugLine="frm.SetFormStyle(\"UTILITY\")";
_frm.SetFormStyle("UTILITY");
 //BA.debugLineNum = 28;BA.debugLine="frm.RootPane.As(AnchorPane).StyleString=\"-fx-back";
_frm.getRootPane().setStyle("-fx-background-image:url('"+__c.File.GetUri(__c.File.getDirAssets(),"bk1.jpg")+"');");
 //BA.debugLineNum = 29;BA.debugLine="bt1.Text=\"بحث\"";
_bt1.setText("بحث");
 //BA.debugLineNum = 30;BA.debugLine="txt1.Style=\"-fx-text-alignment: right\"";
_txt1.setStyle("-fx-text-alignment: right");
 //BA.debugLineNum = 31;BA.debugLine="txt1.PromptText=\"ادخل ما تريد البحث عنة\"";
_txt1.setPromptText("ادخل ما تريد البحث عنة");
 //BA.debugLineNum = 32;BA.debugLine="txt1.TooltipText=\"ادخل ما تريد البحث عنة\"";
_txt1.setTooltipText("ادخل ما تريد البحث عنة");
 //BA.debugLineNum = 33;BA.debugLine="lbl.Text=\"خيارات البحث\"";
_lbl.setText("خيارات البحث");
 //BA.debugLineNum = 34;BA.debugLine="lbl.TextColor=fx.Colors.Yellow";
_lbl.setTextColor(_fx.Colors.Yellow);
 //BA.debugLineNum = 35;BA.debugLine="lbl.Alignment=\"CENTER\"";
_lbl.setAlignment("CENTER");
 //BA.debugLineNum = 36;BA.debugLine="cm1.Items.add(\"الكلمة مع اللواصق\")";
_cm1.getItems().Add("الكلمة مع اللواصق");
 //BA.debugLineNum = 37;BA.debugLine="cm1.Items.add(\"بدون لواصق\")";
_cm1.getItems().Add("بدون لواصق");
 //BA.debugLineNum = 38;BA.debugLine="cm1.Items.add(\"تحتوى على كلمة تبدأ ب\")";
_cm1.getItems().Add("تحتوى على كلمة تبدأ ب");
 //BA.debugLineNum = 39;BA.debugLine="cm1.Items.add(\"تحتوى على كلمة تنتهى ب\")";
_cm1.getItems().Add("تحتوى على كلمة تنتهى ب");
 //BA.debugLineNum = 41;BA.debugLine="cm1.SelectedIndex=0";
_cm1.setSelectedIndex((int) (0));
 //BA.debugLineNum = 46;BA.debugLine="frm.Show";
_frm.Show();
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return "";
}
}
