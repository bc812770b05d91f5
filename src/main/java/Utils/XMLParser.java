/*
 * Turns an XML pull-parser stream into a list of SurahModel objects, one for each "aya" element,
 * built from that element's "text" attribute. getInstance lazily creates one shared parser object,
 * and parse walks the events until END_DOCUMENT, returning the list it filled.
 */
package Utils;

import android.content.Context;

import com.renritix.main.model.SurahModel;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLParser {

    private static XMLParser xmlParser;
    private static Context context;

    public static synchronized XMLParser getInstance()
    {
        if(xmlParser==null)
            xmlParser=new XMLParser();
        return xmlParser;
    }

    public <T> ArrayList<T> parse(XmlPullParser parser) throws XmlPullParserException, IOException {

        // The list is only created on START_DOCUMENT, so the parser passed in has to be positioned
        // at the start of the document.
        ArrayList<T> arrayList=null;
        int eventType=parser.getEventType();
        while(eventType != XmlPullParser.END_DOCUMENT){

            switch(eventType){
                case XmlPullParser.START_DOCUMENT: {
                    arrayList=new ArrayList<>();
                    break;
                }
                case XmlPullParser.START_TAG: {
                   String tagName=parser.getName();
                   if(tagName.equals("aya")){
                       String txt=parser.getAttributeValue(null,"text");
                       SurahModel ayaModel=new SurahModel(txt);
                       // Every element added is a SurahModel cast to T, so callers get meaningful
                       // results only with T as SurahModel. Other tag names are skipped, and a
                       // missing "text" attribute gives a model built from null.
                       arrayList.add((T)ayaModel);
                   }
                    break;
                }
                case XmlPullParser.END_TAG: {
                    break;
                }
            }
            eventType=parser.next();
        }
        return arrayList;
    }



}
