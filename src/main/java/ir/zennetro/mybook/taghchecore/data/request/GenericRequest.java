/*
 * Base for every request class here: it carries a session string, read from the preference store
 * or passed in directly.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import unnamed.PreferenceStore2;

public class GenericRequest {

    public String session;

    public GenericRequest( Context ctx){
        PreferenceStore2 pref = PreferenceStore2.getInstance(ctx);

        session = pref.getSession();
    }

    public GenericRequest( String ses){
        session = ses;
    }

}
