/*
 * Fills a CustomListView lazily. Callers queue rows with a height, colour and value through
 * _additem. _commit adds them all as empty coloured panels. _visiblerangechanged, given the
 * visible index range, returns the indexes whose panels need content and empties panels that have
 * moved far out of view. _extraitems widens the range on each side so that nearby rows are ready
 * before they show. _initialize must run first, since it creates the BA, resets the fields and
 * initializes the pending _items list.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class preoptimizedclv extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.preoptimizedclv", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.preoptimizedclv.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * A queued row; Initialize sets zero defaults that _additem then overwrites.
 */
public static class _pclvitem{
public boolean IsInitialized;
public int Height;
public int Color;
public Object Value;
public void Initialize() {
IsInitialized = true;
Height = 0;
Color = 0;
Value = new Object();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4j.example.customlistview _mclv = null;
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Rows kept filled on each side of the visible range; class_globals sets it to 5.
 */
public int _extraitems = 0;
public boolean _showscrollbar = false;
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
/**
 * Only queues the row; nothing reaches the list until _commit.
 */
public String  _additem(int _height,int _color,Object _value) throws Exception{
cytenia.quran.preoptimizedclv._pclvitem _pi = null;
_pi = new cytenia.quran.preoptimizedclv._pclvitem();
_pi.Initialize();
_pi.Height = _height;
_pi.Color = _color;
_pi.Value = _value;
_items.Add((Object)(_pi));
return "";
}
public String  _class_globals() throws Exception{
_mclv = new b4j.example.customlistview();
_mcallback = new Object();
_meventname = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_items = new anywheresoftware.b4a.objects.collections.List();
_extraitems = (int) (5);
_showscrollbar = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _commit() throws Exception{
cytenia.quran.preoptimizedclv._pclvitem _pi = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
{
final BA.IterableList group1 = _items;
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1 ;index1++){
_pi = (cytenia.quran.preoptimizedclv._pclvitem)(group1.Get(index1));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The panel gets the list's current width and the row's height before it is added.
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_mclv._asview().getWidth(),(double) (_pi.Height));
_mclv._add(_p,_pi.Value);
// the list holds an empty container of the item's height and colour, filled when it becomes visible
_p = _mclv._getrawlistitem((int) (_mclv._getsize()-1)).Panel;
_p.RemoveAllViews();
// The colour fills both background and border, with border width 0 and no rounding.
_p.SetColorAndBorder(_pi.Color,(double) (0),_pi.Color,(double) (0));
 }
};
// Clearing the queue means a later _commit adds only rows queued since.
_items.Clear();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,b4j.example.customlistview _clv) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
_mclv = _clv;
_items.Initialize();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
int _first = 0;
int _last = 0;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
// Example: visible rows 10 to 20 of 100 give 5 to 25; visible rows 0 to 3 give 0 (clamped) to 8.
// With an empty list, last is -1, the loop below never runs, and an empty list is returned.
_first = (int) (Math.max(0,_firstindex-_extraitems));
_last = (int) (Math.min(_mclv._getsize()-1,_lastindex+_extraitems));
// the empty containers in range are returned to be filled; those out of range are emptied
{
// Every row is visited, not only the range, so rows far outside it are emptied too; the work grows
// with the list's size.
final int step5 = 1;
final int limit5 = (int) (_mclv._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _mclv._getrawlistitem(_i).Panel;
if (_i>=_first && _i<=_last) { 
// Rows that already hold views are not returned again, so each index is handed out once until its
// panel is emptied.
if (_p.getNumberOfViews()==0) { 
_res.Add((Object)(_i));};
 }else if(_p.getNumberOfViews()>0) { 
_p.RemoveAllViews();
 };
 }
};
if (true) return _res;
return null;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
