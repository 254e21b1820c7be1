/*
 * One download request. _initialize names the job and records the module whose jobdone event is
 * raised, and _download stores the URL and hands the job to httputils2service. That service fills
 * _success, _errormessage and _data from a worker thread and then calls _complete on the FX
 * thread. The handler reads the bytes through _getinputstream and drops them with _release.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.httpjob", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public byte[] _data = null;
/**
 * _data and _target are not reset here, unlike the other fields.
 */
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_url = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
httputils2service._submitjob(this);
return "";
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
File.InputStreamWrapper _in = new File.InputStreamWrapper();
// Call this only after a successful job: with _data null, the ByteArrayInputStream constructor
// throws a NullPointerException.
_in.setObject(new java.io.ByteArrayInputStream(_data));
return _in;
}
public String  _release() throws Exception{
_data = null;
return "";
}
// called by httputils2service on the FX thread when the request has ended
public String  _complete() throws Exception{
// The job itself is passed as the event argument, so the handler can read _success, _errormessage
// and the data.
BA.of(_target).raiseEvent(this,"jobdone",this);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
