/*
 * Backs a RecyclerView list of districts. populateDistricts builds a fixed in-memory table of 685
 * District rows and hands it to setDistricts, which stores it as both the full list and the
 * visible list and then refreshes the view. filter narrows the visible list to rows whose English
 * or Hindi text contains the query, and an empty query restores the full list. Each row is
 * inflated from a data-binding layout into a CardViewHolder and shows only the Hindi text.
 * onItemClick resolves a position against the visible list, so positions, getItemCount and binding
 * must all refer to that same filtered list.
 */
package app.district.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.holder.CardViewHolder;

import app.callbacks.SelectionListener;
import app.databinding2.AbstractTextBinding;
import app.model.district.District;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps two list references: the full set and the subset now shown. Count, bind and click all read
 * the subset, while filter always searches the full set. Narrowing twice in a row therefore does
 * not compound: each query is applied afresh to every row. There is a single row layout, so
 * viewType is never consulted.
 */
public class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The full, unfiltered rows, and the only list that filter searches. It starts as an empty
     * list, so count, filter and click work before any data is set. After setDistricts it is the
     * caller's list object itself, not a copy, so later changes the caller makes to that list
     * change what filter sees.
     */
    List<District> items = new ArrayList<>();
    /**
     * The rows shown now; getItemCount, onBindViewHolder and onItemClick all index into it. It is
     * either the same object as items (after setDistricts or an empty query) or a fresh list built
     * by filter. It is never modified in place, only replaced, and each replacement is followed by
     * notifyDataSetChanged so RecyclerView positions stay in step with it.
     */
    List<District> filteredItems = new ArrayList<>();

    /**
     * Receives the District for a selected row. It is set once in the constructor and never
     * checked for null, so onItemClick needs a non-null listener.
     */
    SelectionListener listener;

    /**
     * The listener is the only dependency. The adapter starts with no rows until populateDistricts
     * or setDistricts is called, so getItemCount returns 0 until then.
     */
    public DistrictAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the size of the visible list rather than the full one, so with an active query
     * RecyclerView lays out only the matches. After populateDistricts with no query this is 685; a
     * query of "mumbai" drops it to 2.
     */
    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Inflates the one row layout through data binding and wraps it in a CardViewHolder. viewType
     * is not read because every row uses the same layout. That is also what lets onBindViewHolder
     * cast every holder it receives to CardViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taking the inflater from the parent's context makes the row pick up the theme of the
        // screen that hosts the RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because RecyclerView adds the row view itself when it lays out
        // the holder. Passing parent still lets the root's layout parameters be resolved against
        // the RecyclerView.
        AbstractTextBinding districtViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_district_list, parent, false);

        // The holder gets the binding, which it needs later in onBindViewHolder to set the row
        // text. It also gets this adapter, whose public onItemClick turns a row position into a
        // selection.
        return new CardViewHolder(districtViewBinding, this);
    }

    /**
     * Turns a row position into a selection. The position must index the list as it is shown now,
     * not the full list. After typing "goa", the visible rows are Goalpara, North Goa and South
     * Goa, so position 1 selects North Goa even though it sits far further down the full table. An
     * index outside the visible list throws from List.get.
     */
    public void onItemClick(int position) {
        District district = filteredItems.get(position);
        // The listener receives the element held in the list, not a new object, so anything it
        // changes on that District is seen by later binds and filters of the same row.
        listener.onSelected(district);
    }

    /**
     * Builds the whole district table in code and installs it through setDistricts. Each call
     * creates fresh District objects and a fresh list, so calling it again discards the earlier
     * list and any active filter. filteredItems goes back to all 685 rows even if a query was in
     * effect. Only name and nameHindi of these rows are read in this adapter; the other
     * constructor arguments pass to District and are not used here.
     */
    public void populateDistricts(){
        // A new local list that nothing else holds until setDistricts stores it. Rows are
        // displayed in exactly this insertion order, because nothing in the adapter sorts them.
        List<District> districts = new ArrayList<>();
        // Each row follows one argument order: a code string, the English text as district, comma,
        // state; the Hindi text in the same district-comma-state shape; an integer; and false. The
        // integers rise by one per row, from 1 here to 685 on the last row, and every row passes
        // false. Because the state follows the comma inside the same string, a query for a state
        // name matches every district of that state.
        districts.add(new District("AN_NI", "Nicobar,Andaman and Nicobar",
                "निकोबार,अण्डमान और निकोबार द्वीपसमूह",1 ,false));
        districts.add(new District("AN_NA", "North and Middle Andaman,Andaman and Nicobar",
                "उत्तर और मध्य अंडमान,अण्डमान और निकोबार द्वीपसमूह" ,2,false));
        districts.add(new District("AN_SA", "South Andaman,Andaman and Nicobar",
                "दक्षिण अंडमान,अण्डमान और निकोबार द्वीपसमूह",3, false));
        // The comma between district and state has no space after it. So "anantapur,andhra"
        // matches this row, while "anantapur, andhra" matches nothing, because the query is
        // compared character for character, spaces included.
        districts.add(new District("AP_AN", "Anantapur,Andhra Pradesh",
                "अनंतपुर,आन्ध्र प्रदेश",4,false ));
        districts.add(new District("AP_CH", "Chittoor,Andhra Pradesh" +
                "","चित्तूर,आन्ध्र प्रदेश",5 ,false));
        districts.add(new District("AP_EG", "East Godavari,Andhra Pradesh",
                "पूर्वी गोदावरी,आन्ध्र प्रदेश",6, false));
        districts.add(new District("AP_GU", "Guntur,Andhra Pradesh",
                "गुंटूर,आन्ध्र प्रदेश" ,7,false));
        districts.add(new District("AP_CU", "Kadapa,Andhra Pradesh",
                "कडपा,आन्ध्र प्रदेश", 8, false));
        districts.add(new District("AP_KR", "Krishna,Andhra Pradesh",
                "कृष्णा,आन्ध्र प्रदेश" , 9,false));
        districts.add(new District("AP_KU", "Kurnool,Andhra Pradesh" ,
                "कुरनूल,आन्ध्र प्रदेश", 10,false));
        districts.add(new District("AP_PR", "Prakasam,Andhra Pradesh" ,
                "प्रकाशम,आन्ध्र प्रदेश" ,11,false));
        districts.add(new District("AP_NE", "Sri Potti Sriramulu Nellore,Andhra Pradesh" ,
                "श्री पोट्टि श्रीरामुलु नेल्लोर,आन्ध्र प्रदेश" ,12 ,false));
        districts.add(new District("AP_SR", "Srikakulam,Andhra Pradesh" ,
                "श्रीकाकुलम,आन्ध्र प्रदेश",13 ,false));
        districts.add(new District("AP_VS", "Visakhapatnam,Andhra Pradesh" ,
                "विशाखापत्तनम,आन्ध्र प्रदेश" ,14,false));
        districts.add(new District("AP_VZ", "Vizianagaram,Andhra Pradesh" ,
                "विजयनगरम,आन्ध्र प्रदेश" ,15 ,false));
        districts.add(new District("AP_WG", "West Godavari,Andhra Pradesh" ,
                "पश्चिम गोदावरी,आन्ध्र प्रदेश" ,16,false));
        // Arunachal Pradesh begins here. Its English state text ends in "Pradesh", as do those of
        // Andhra, Himachal, Madhya and Uttar Pradesh. A query of "pradesh" therefore keeps every
        // row of those five states in one mixed list, in insertion order.
        districts.add(new District("AR_AJ", "Anjaw,Arunachal Pradesh" ,
                "अन्जाव,अरुणाचल प्रदेश" , 17,false));
        districts.add(new District("AR_CH", "Changlang,Arunachal Pradesh" ,
                "चांगलांग,अरुणाचल प्रदेश" , 18,false));
        districts.add(new District("AR_EK", "East Kameng,Arunachal Pradesh" ,
                "पूर्वी कामेंग,अरुणाचल प्रदेश" , 19,false));
        districts.add(new District("AR_ES", "East Siang,Arunachal Pradesh" ,
                "पूर्वी सियांग,अरुणाचल प्रदेश" , 20,false));
        // Some rows carry a phrase with spaces as their code instead of the short letter form. The
        // phrase recurs in several states and is not capitalised the same way in all of them,
        // since the text is kept exactly as written. Filtering never looks at the code, so these
        // rows are found by their names like any other row.
        districts.add(new District("AR_Not Yet Assigned", "Kamle,Arunachal Pradesh" ,
                "कमले,अरुणाचल प्रदेश" , 21,false));
        districts.add(new District("AR_KK", "Kurung Kumey,Arunachal Pradesh" ,
                "कुरुंग कुमे,अरुणाचल प्रदेश" , 22,false));
        districts.add(new District("AR_EL", "Lohit,Arunachal Pradesh" ,
                "लोहित,अरुणाचल प्रदेश" , 23,false));
        districts.add(new District("AR_LD", "Longding,Arunachal Pradesh" ,
                "लोंगडिंग,अरुणाचल प्रदेश" , 24,false));
        districts.add(new District("AR_DV", "Lower Dibang Valley,Arunachal Pradesh" ,
                "निचली दिबांग घाटी,अरुणाचल प्रदेश" , 25,false));
        districts.add(new District("AR_LB", "Lower Subansiri,Arunachal Pradesh" ,
                "लोअर सुबनसिरी,अरुणाचल प्रदेश" , 26,false));
        districts.add(new District("AR_PA", "Papum Pare,Arunachal Pradesh" ,
                "पापुम पारे,अरुणाचल प्रदेश" ,27,false));
        districts.add(new District("AR_TA", "Tawang,Arunachal Pradesh" ,
                "तवांग,अरुणाचल प्रदेश" , 28,false));
        districts.add(new District("AR_TI", "Tirap,Arunachal Pradesh" ,
                "तिरप,अरुणाचल प्रदेश" , 29,false));
        districts.add(new District("AR_UD", "Upper Dibang Valley,Arunachal Pradesh" ,
                "ऊपरी दिबांग घाटी,अरुणाचल प्रदेश" , 30,false));
        districts.add(new District("AR_US", "Upper Siang,Arunachal Pradesh" ,
                "अपर सियांग,अरुणाचल प्रदेश" , 31,false));
        districts.add(new District("AR_UB", "Upper Subansiri,Arunachal Pradesh" ,
                "अपर सुबनसिरी,अरुणाचल प्रदेश" ,32 ,false));
        districts.add(new District("AR_WK", "West Kameng,Arunachal Pradesh" ,
                "पश्चिम कामेंग,अरुणाचल प्रदेश" , 33,false));
        districts.add(new District("AR_WS", "West Siang,Arunachal Pradesh" ,
                "पश्चिम सियांग,अरुणाचल प्रदेश" , 34,false));
        // Assam begins here. The part of each code before the underscore is the same for every row
        // of one state, and each state's rows are contiguous, so a state's districts are listed
        // together both in the full table and in any filtered result.
        districts.add(new District("AS_BK", "Baksa,Assam" ,
                "बक्सा,असम" , 35,false));
        districts.add(new District("AS_BP", "Barpeta,Assam" ,
                "बारपेटा,असम" , 36,false));
        districts.add(new District("AS_BS", "Bishwanath,Assam" ,
                "बिशानुथ,असम" , 37,false));
        districts.add(new District("AS_BO", "Bongaigaon,Assam" ,
                "बोंगईगांव,असम" ,38 ,false));
        districts.add(new District("AS_CA", "Cachar,Assam" ,
                "कछार,असम" , 39,false));
        districts.add(new District("AS_CD", "Charaideo,Assam" ,
                "चराइडो,असम" , 40,false));
        districts.add(new District("AS_CH", "Chirang,Assam" ,
                "चिरांग,असम" ,41 ,false));
        districts.add(new District("AS_DR", "Darrang,Assam" ,
                "दरांग,असम" , 42,false));
        districts.add(new District("AS_DM", "Dhemaji,Assam" ,
                "धेमाजी,असम" ,43,false));
        districts.add(new District("AS_DU", "Dhubri,Assam" ,
                "धुबरी,असम", 44, false));
        districts.add(new District("AS_DI", "Dibrugarh,Assam" ,
                "डिब्रूगढ़,असम" , 45,false));
        districts.add(new District("AS_NC", "Dima Hasao,Assam" ,
                "दीमा हसाओ,असम" ,46 ,false));
        // Goalpara shows that the match is a plain substring search. A query of "goa" matches its
        // English text as well as North Goa and South Goa. Because filtering keeps insertion
        // order, Goalpara is listed first of the three.
        districts.add(new District("AS_GP", "Goalpara,Assam" ,
                "गोलपाड़ा,असम" ,47 ,false));
        districts.add(new District("AS_GG", "Golaghat,Assam" ,
                "गोलाघाट,असम" ,48 ,false));
        districts.add(new District("AS_HA", "Hailakandi,Assam" ,
                "हैलाकांडी,असम" ,49 ,false));
        districts.add(new District("AS_HJ", "Hojai,Assam" ,
                "हुजाई,असम" ,50 ,false));
        districts.add(new District("AS_JO", "Jorhat,Assam" ,
                "जोरहाट,असम" ,51 ,false));
        districts.add(new District("AS_KU", "Kamrup,Assam" ,
                "कामरूप,असम" ,52,false));
        districts.add(new District("AS_KM", "Kamrup Metropolitan,Assam" ,
                "कामरूप महानगर,असम" ,53 ,false));
        districts.add(new District("AS_KG", "Karbi Anglong,Assam" ,
                "कार्बी आंगलोंग,असम" ,54 ,false));
        districts.add(new District("AS_KR", "Karimganj,Assam" ,
                "करीमगंज,असम" ,55 , false));
        districts.add(new District("AS_KJ", "Kokrajhar,Assam" ,
                "कोकराझार,असम" ,56 ,false));
        districts.add(new District("AS_LA", "Lakhimpur,Assam" ,
                "लखीमपुर,असम" ,57 , false));
        districts.add(new District("AS_MJ", "Majuli,Assam" ,
                "माजुली,असम" , 58,false));
        districts.add(new District("AS_MA", "Morigaon,Assam" ,
                "मोरीगांव,असम" , 59,false));
        districts.add(new District("AS_NN", "Nagaon,Assam" ,
                "नगांव,असम" , 60,false));
        districts.add(new District("AS_NB", "Nalbari,Assam" ,
                "नलबाड़ी,असम",61 , false));
        districts.add(new District("AS_ST", "Sivasagar,Assam" ,
                "शिवसागर,असम" , 62,false));
        districts.add(new District("AS_SM", "South Salmara-Mankachar,Assam" ,
                "दक्षिण सलमारा-मनकाचर,असम" , 63,false));
        districts.add(new District("AS_SO", "Sonitpur,Assam" ,
                "सोनितपुर,असम" ,64 ,false));
        districts.add(new District("AS_TI", "Tinsukia,Assam" ,
                "तिनसुकिया,असम" , 65,false));
        districts.add(new District("AS_UD", "Udalguri,Assam" ,
                "उदलगुड़ी,असम" , 66,false));
        districts.add(new District("AS_WK", "West Karbi Anglong,Assam" ,
                "पश्चिम करबी आंगलोंग,असम" ,67 ,false));
        // Bihar's rows run from integer 68 to 105, which is 38 rows. A query of "bihar" keeps
        // exactly these 38, because no other English text in the table contains those letters.
        districts.add(new District("BR_AR", "Araria,Bihar" ,
                "अररिया,बिहार" , 68,false));
        districts.add(new District("BR_AW", "Arwal,Bihar" ,
                "अरवल,बिहार" ,69 ,false));
        // Aurangabad appears twice in the table, here under Bihar and again under Maharashtra,
        // with the same Hindi district text. A query of "aurangabad" yields two rows, the Bihar
        // one first. On screen the two differ only in the state after the comma, since each row
        // shows its full Hindi text.
        districts.add(new District("BR_AU", "Aurangabad,Bihar" ,
                "औरंगाबाद,बिहार" ,70 , false));
        districts.add(new District("BR_BA", "Banka,Bihar" ,
                "बांका,बिहार" ,71 , false));
        districts.add(new District("BR_BE", "Begusarai,Bihar" ,
                "बेगूसराय,बिहार" , 72, false));
        districts.add(new District("BR_BG", "Bhagalpur,Bihar" ,
                "भागलपुर,बिहार" , 73,false));
        districts.add(new District("BR_BJ", "Bhojpur,Bihar" ,
                "भोजपुर,बिहार" , 74,false));
        districts.add(new District("BR_BU", "Buxar,Bihar" ,
                "बक्सर,बिहार" , 75,false));
        districts.add(new District("BR_DA", "Darbhanga,Bihar" ,
                "दरभंगा,बिहार" , 76, false));
        districts.add(new District("BR_EC", "East Champaran,Bihar",
                "पूर्वी चंपारण,बिहार" ,77,false));
        districts.add(new District("BR_GA", "Gaya,Bihar" ,
                "गया,बिहार" , 78, false));
        districts.add(new District("BR_GO", "Gopalganj,Bihar" ,
                "गोपालगंज,बिहार" , 79, false));
        districts.add(new District("BR_JA", "Jamui,Bihar" ,
                "जमुई,बिहार" , 80, false));
        districts.add(new District("BR_JE", "Jehanabad,Bihar" ,
                "जहानाबाद,बिहार" , 81, false));
        districts.add(new District("BR_KM", "Kaimur,Bihar" ,
                "कैमूर,बिहार" ,82 , false));
        districts.add(new District("BR_KT", "Katihar,Bihar" ,
                "कटिहार,बिहार" , 83,false));
        districts.add(new District("BR_KH", "Khagaria,Bihar" ,
                "खगरिया,बिहार" , 84, false));
        districts.add(new District("BR_KI", "Kishanganj,Bihar" ,
                "किशनगंज,बिहार" , 85, false));
        districts.add(new District("BR_LA", "Lakhisarai,Bihar" ,
                "लखीसराय,बिहार" , 86, false));
        districts.add(new District("BR_MP", "Madhepura,Bihar" ,
                "मधेपुरा,बिहार" , 87, false));
        districts.add(new District("BR_MB", "Madhubani,Bihar" ,
                "मधुबनी,बिहार" ,88, false));
        districts.add(new District("BR_MG", "Munger,Bihar" ,
                "मुंगेर,बिहार" ,89, false));
        districts.add(new District("BR_MZ", "Muzaffarpur,Bihar" ,
                "मुजफ्फरपुर,बिहार" ,90 , false));
        districts.add(new District("BR_NL", "Nalanda,Bihar" ,
                "नालंदा,बिहार" ,91 , false));
        districts.add(new District("BR_NW", "Nawada,Bihar" ,
                "नवादा,बिहार" , 92, false));
        districts.add(new District("BR_PA", "Patna,Bihar" ,
                "पटना,बिहार" , 93, false));
        districts.add(new District("BR_PU", "Purnia,Bihar" ,
                "पूर्णिया,बिहार" , 94, false));
        districts.add(new District("BR_RO", "Rohtas,Bihar" ,
                "रोहतास,बिहार" , 95, false));
        districts.add(new District("BR_SH", "Saharsa,Bihar" ,
                "सहरसा,बिहार" , 96, false));
        districts.add(new District("BR_SM", "Samastipur,Bihar" ,
                "समस्तीपुर,बिहार" , 97, false));
        districts.add(new District("BR_SR", "Saran,Bihar" ,
                "सरन,बिहार" ,  98, false));
        districts.add(new District("BR_SP", "Sheikhpura,Bihar" ,
                "शेखपुरा,बिहार" , 99, false));
        districts.add(new District("BR_SO", "Sheohar,Bihar" ,
                "शिवहर,बिहार" ,  100, false));
        districts.add(new District("BR_ST", "Sitamarhi,Bihar" ,
                "सीतामढ़ी,बिहार" , 101, false));
        districts.add(new District("BR_SW", "Siwan,Bihar" ,
                "सिवान,बिहार" ,  102, false));
        districts.add(new District("BR_SU", "Supaul,Bihar" ,
                "सुपौल,बिहार" ,  103, false));
        districts.add(new District("BR_VA", "Vaishali,Bihar" ,
                "वैशाली,बिहार" , 104, false));
        districts.add(new District("BR_WC", "West Champaran,Bihar" ,

                "पश्चिम चंपारण,बिहार" ,  105, false));
        // Chandigarh's English text contains the word twice, once as district and once as
        // territory. find stops at the first hit, and the loop adds each District at most once, so
        // "chandigarh" still yields a single row.
        districts.add(new District("CH_CH", "Chandigarh,Chandigarh" ,
                "चंडीगढ़,चण्डीगढ़" ,  106, false));
        districts.add(new District("CG_Not Yet Assigned", "Balod,Chhattisgarh" ,
                "बालोद,छत्तीसगढ़" , 107, false));
        districts.add(new District("CG_BA", "Bastar,Chhattisgarh" ,

                "बस्तर,छत्तीसगढ़" , 108, false));
        districts.add(new District("CG_BJ", "Bijapur,Chhattisgarh" ,
                "बीजापुर,छत्तीसगढ़" ,  109, false));
        // Bilaspur is repeated under Himachal Pradesh further down. Its query returns the
        // Chhattisgarh row followed by the Himachal Pradesh row.
        districts.add(new District("CG_BI", "Bilaspur,Chhattisgarh" ,

                "बिलासपुर,छत्तीसगढ़" ,  110, false));
        districts.add(new District("CG_DA", "Dantewada,Chhattisgarh" ,
                "दंतेवाड़ा,छत्तीसगढ़" , 111, false));
        districts.add(new District("CG_DH", "Dhamtari,Chhattisgarh" ,
                "धमतरी,छत्तीसगढ़" , 112, false));
        districts.add(new District("CG_DU", "Durg,Chhattisgarh" ,
                "दुर्ग,छत्तीसगढ़" , 113, false));
        districts.add(new District("CG_JC", "Janjgir-Champa,Chhattisgarh" ,
                "जांजगीर-चंपा,छत्तीसगढ़" ,  114, false));
        districts.add(new District("CG_JA", "Jashpur,Chhattisgarh" ,
                "जशपुर,छत्तीसगढ़" ,  115, false));
        // Brackets in a name are ordinary characters to the search, because filter quotes the
        // query before compiling it. Typing "(k" finds this row and the other bracketed names
        // whose bracket starts with K, ignoring case. Without quoting, a lone "(" is not a valid
        // regular expression, and Pattern.compile would throw PatternSyntaxException.
        districts.add(new District("CG_KW", "Kabirdham (Kawardha),Chhattisgarh" ,
                "कबीरधाम (कवर्धा),छत्तीसगढ़" , 116, false));
        districts.add(new District("CG_KK", "Kanker,Chhattisgarh" ,
                "कांकेर,छत्तीसगढ़" ,  117, false));
        districts.add(new District("CG_KB", "Korba,Chhattisgarh" ,
                "कोरबा,छत्तीसगढ़" , 118, false));
        districts.add(new District("CG_KJ", "Korea,Chhattisgarh" ,
                "कोरिया,छत्तीसगढ़" , 119, false));
        districts.add(new District("CG_MA", "Mahasamund,Chhattisgarh" ,
                "महासमुंद,छत्तीसगढ़" , 120, false));
        districts.add(new District("CG_NR", "Narayanpur,Chhattisgarh" ,
                "नारायणपुर,छत्तीसगढ़" , 121, false));
        districts.add(new District("CG_RG", "Raigarh,Chhattisgarh" ,
                "रायगढ़,छत्तीसगढ़" , 122, false));
        districts.add(new District("CG_RP", "Raipur,Chhattisgarh" ,
                "रायपुर,छत्तीसगढ़" , 123, false));
        districts.add(new District("CG_RN", "Rajnandgaon,Chhattisgarh" ,
                "राजनंदगांव,छत्तीसगढ़" ,  124, false));
        districts.add(new District("CG_SK", "Sukma,Chhattisgarh" ,
                "सुकमा,छत्तीसगढ़" ,  125, false));
        districts.add(new District("CG_SJ", "Surajpur,Chhattisgarh" ,
                "सूरजपुर,छत्तीसगढ़" ,  126, false));
        districts.add(new District("CG_SG", "Surguja,Chhattisgarh" ,
                "सरगुजा,छत्तीसगढ़" ,  127, false));
        // Dadra and Nagar Haveli uses the same text as district and territory, like Chandigarh, so
        // it too appears once for a matching query.
        districts.add(new District("DN_DN", "Dadra and Nagar Haveli,Dadra and Nagar Haveli" ,
                "दादरा और नगर हवेली,दादरा और नगर हवेली" ,  128, false));
        districts.add(new District("DD_DA", "Daman,Daman and Diu",
                "दमन,दमन और दीव" , 129, false));
        districts.add(new District("DD_DI", "Diu,Daman and Diu" ,
                "दीव,दमन और दीव" ,  130, false));
        // The Delhi rows run from here through West Delhi. Each English text ends in ",Delhi", so
        // a query of "delhi" keeps all ten of them and no other row. Shahdara is included even
        // though its own district name lacks the word.
        districts.add(new District("DL_CD", "Central Delhi,Delhi" ,
                "मध्य दिल्ली,दिल्ली" , 131, false));
        districts.add(new District("DL_ED", "East Delhi,Delhi" ,
                "पूर्वी दिल्ली,दिल्ली" , 132, false));
        districts.add(new District("DL_ND", "New Delhi,Delhi" ,
                "नई दिल्ली,दिल्ली" ,  133, false));
        districts.add(new District("DL_NO", "North Delhi,Delhi" ,
                "उत्तरी दिल्ली,दिल्ली" ,  134, false));
        districts.add(new District("DL_NE", "North East Delhi,Delhi" ,
                "उत्तर पूर्वी दिल्ली,दिल्ली" , 135, false));
        districts.add(new District("DL_NW", "North West Delhi,Delhi" ,
                "उत्तर पश्चिम दिल्ली,दिल्ली" , 136, false));
        districts.add(new District("DL_Not Yet Assigned", "Shahdara,Delhi" ,
                "शाहदरा,दिल्ली" , 137, false));
        districts.add(new District("DL_SD", "South Delhi,Delhi" ,
                "दक्षिण दिल्ली,दिल्ली" ,  138, false));
        districts.add(new District("DL_SW", "South West Delhi,Delhi" ,
                "दक्षिण पश्चिम दिल्ली,दिल्ली" , 139, false));
        districts.add(new District("DL_WD", "West Delhi,Delhi" ,
                "पश्चिम दिल्ली,दिल्ली" ,  140, false));
        districts.add(new District("GA_NG", "North Goa,Goa" ,
                "उत्तर गोवा,गोवा" , 141, false));
        districts.add(new District("GA_SG", "South Goa,Goa" ,
                "दक्षिण गोवा,गोवा" , 142, false));
        // Gujarat runs from Ahmedabad (integer 143) to Valsad (175), 33 rows, listed in
        // alphabetical order of English name. A filtered Gujarat result keeps that order.
        districts.add(new District("GJ_AH", "Ahmedabad,Gujarat" ,
                "अहमदाबाद,गुजरात" ,  143, false));
        districts.add(new District("GJ_AM", "Amreli,Gujarat" ,
                "अमरेली,गुजरात" , 144, false));
        districts.add(new District("GJ_AN", "Anand,Gujarat" ,
                "आनंद,गुजरात" , 145, false));
        districts.add(new District("GJ_AR", "Aravalli,Gujarat" ,
                "अरावली,गुजरात" ,  146, false));
        districts.add(new District("GJ_BK", "Banaskantha,Gujarat" ,
                "बनासकांठा,गुजरात" , 147, false));
        districts.add(new District("GJ_BR", "Bharuch,Gujarat" ,
                "भरूच,गुजरात" , 148, false));
        districts.add(new District("GJ_BV", "Bhavnagar,Gujarat" ,
                "भावनगर,गुजरात" ,  149, false));
        districts.add(new District("GJ_BT", "Botad,Gujarat" ,
                "बोटाड,गुजरात" , 150, false));
        districts.add(new District("GJ_CU", "Chhota Udepur,Gujarat" ,
                "छोटा उदेपुर,गुजरात" , 151, false));
        districts.add(new District("GJ_DA", "Dahod,Gujarat" ,
                "दाहोद,गुजरात" , 152, false));
        districts.add(new District("GJ_DG", "Dang,Gujarat" ,
                "डैंग,गुजरात" , 153, false));
        districts.add(new District("GJ_DD", "Devbhoomi Dwarka,Gujarat" ,
                "देवभूमि द्वारका,गुजरात" , 154, false));
        districts.add(new District("GJ_GA", "Gandhinagar,Gujarat" ,
                "गांधीनगर,गुजरात" , 155, false));
        districts.add(new District("GJ_GS", "Gir Somnath,Gujarat" ,
                "गिर सोमनाथ,गुजरात" , 156, false));
        districts.add(new District("GJ_JA", "Jamnagar,Gujarat" ,
                "जामनगर,गुजरात" , 157, false));
        districts.add(new District("GJ_JU", "Junagadh,Gujarat" ,
                "जूनागढ़,गुजरात" , 158, false));
        districts.add(new District("GJ_KH", "Kheda,Gujarat" ,
                "खेड़ा,गुजरात" , 159, false));
        districts.add(new District("GJ_KA", "Kutch,Gujarat" ,
                "कच्छ,गुजरात" , 160, false));
        districts.add(new District("GJ_MH", "Mahisagar,Gujarat" ,
                "महिसागर,गुजरात" , 161, false));
        districts.add(new District("GJ_MA", "Mehsana,Gujarat" ,
                "मेहसाणा,गुजरात" , 162, false));
        districts.add(new District("GJ_MB", "Morbi,Gujarat" ,
                "मोरबी,गुजरात" , 163, false));
        districts.add(new District("GJ_NR", "Narmada,Gujarat" ,
                "नर्मदा,गुजरात" , 164, false));
        districts.add(new District("GJ_NV", "Navsari,Gujarat" ,
                "नवसारी,गुजरात" , 165, false));
        districts.add(new District("GJ_PM", "Panchmahal,Gujarat" ,
                "पंचमहल,गुजरात" , 166, false));
        districts.add(new District("GJ_PA", "Patan,Gujarat" ,
                "पाटन,गुजरात" , 167, false));
        districts.add(new District("GJ_PO", "Porbandar,Gujarat" ,
                "पोरबंदर,गुजरात" , 168, false));
        districts.add(new District("GJ_RA", "Rajkot,Gujarat" ,
                "राजकोट,गुजरात" , 169, false));
        districts.add(new District("GJ_SK", "Sabarkantha,Gujarat" ,
                "साबरकांठा,गुजरात" , 170, false));
        districts.add(new District("GJ_ST", "Surat,Gujarat" ,
                "सूरत,गुजरात" , 171, false));
        districts.add(new District("GJ_SN", "Surendranagar,Gujarat" ,
                "सुरेंद्रनगर,गुजरात" , 172, false));
        districts.add(new District("GJ_TA", "Tapi,Gujarat" ,
                "तापी,गुजरात" , 173, false));
        districts.add(new District("GJ_VD", "Vadodara,Gujarat" ,
                "वडोदरा,गुजरात" , 174, false));
        districts.add(new District("GJ_VL", "Valsad,Gujarat" ,
                "वलसाड,गुजरात" , 175, false));
        districts.add(new District("HR_AM", "Ambala,Haryana" ,
                "अंबाला,हरियाणा" , 176, false));
        districts.add(new District("HR_BH", "Bhiwani,Haryana" ,
                "भिवानी,हरियाणा" , 177, false));
        districts.add(new District("HR_Not Yet Assigned", "Charkhi Dadri,Haryana" ,
                "चरखी दादरी,हरियाणा" , 178, false));
        districts.add(new District("HR_FR", "Faridabad,Haryana" ,
                "फरीदाबाद,हरियाणा" , 179, false));
        districts.add(new District("HR_FT", "Fatehabad,Haryana" ,
                "फतेहाबाद,हरियाणा" , 180, false));
        districts.add(new District("HR_GU", "Gurugram,Haryana" ,
                "गुरुग्राम,हरियाणा" , 181, false));
        districts.add(new District("HR_HI", "Hissar,Haryana" ,
                "हिसार,हरियाणा" , 182, false));
        districts.add(new District("HR_JH", "Jhajjar,Haryana" ,
                "झज्जर,हरियाणा" , 183, false));
        districts.add(new District("HR_JI", "Jind,Haryana" ,
                "जींद,हरियाणा" , 184, false));
        districts.add(new District("HR_KT", "Kaithal,Haryana" ,
                "कैथल,हरियाणा" , 185, false));
        districts.add(new District("HR_KR", "Karnal,Haryana" ,
                "करनाल,हरियाणा" , 186, false));
        districts.add(new District("HR_KU", "Kurukshetra,Haryana" ,
                "कुरुक्षेत्र,हरियाणा" , 187, false));
        districts.add(new District("HR_MA", "Mahendragarh,Haryana" ,
                "महेंद्रगढ़,हरियाणा" , 188, false));
        // This row's Hindi text begins with Latin letters rather than Devanagari. The
        // case-insensitive flag applies to those letters too, so "NUH" matches both texts of this
        // one row, and the row displays the stored text unchanged.
        districts.add(new District("HR_MW", "Nuh,Haryana" ,
                "nuh,हरियाणा" , 189, false));
        districts.add(new District("HR_PW", "Palwal,Haryana" ,
                "पलवल,हरियाणा" , 190, false));
        districts.add(new District("HR_PK", "Panchkula,Haryana" ,
                "पंचकुला,हरियाणा" , 191, false));
        districts.add(new District("HR_PP", "Panipat,Haryana" ,
                "पानीपत,हरियाणा" , 192, false));
        districts.add(new District("HR_RE", "Rewari,Haryana" ,
                "रेवाड़ी,हरियाणा" , 193, false));
        districts.add(new District("HR_RO", "Rohtak,Haryana" ,
                "रोहतक,हरियाणा" , 194, false));
        districts.add(new District("HR_SI", "Sirsa,Haryana" ,
                "सिरसा,हरियाणा" , 195, false));
        // Codes are not fixed width: this one has three letters after the underscore. Nothing in
        // this adapter parses or compares codes, so their length never affects filtering or
        // display.
        districts.add(new District("HR_SNP", "Sonipat,Haryana" ,
                "सोनीपत,हरियाणा" , 196, false));
        districts.add(new District("HR_YN", "Yamuna Nagar,Haryana" ,
                "यमुनानगर,हरियाणा" , 197, false));
        // Bilaspur and, two rows later, Hamirpur reuse district names found in Chhattisgarh and
        // Uttar Pradesh. The state suffix in both texts is what keeps such matching rows
        // distinguishable in the list.
        districts.add(new District("HP_BI", "Bilaspur,Himachal Pradesh" ,
                "बिलासपुर,हिमाचल प्रदेश" , 198, false));
        districts.add(new District("HP_CH", "Chamba,Himachal Pradesh" ,
                "चंबा,हिमाचल प्रदेश" , 199, false));
        districts.add(new District("HP_HA", "Hamirpur,Himachal Pradesh" ,
                "हमीरपुर,हिमाचल प्रदेश" , 200, false));
        districts.add(new District("HP_KA", "Kangra,Himachal Pradesh" ,
                "कांगड़ा,हिमाचल प्रदेश" , 201, false));
        districts.add(new District("HP_KI", "Kinnaur,Himachal Pradesh" ,
                "किन्नौर,हिमाचल प्रदेश" , 202, false));
        districts.add(new District("HP_KU", "Kullu,Himachal Pradesh" ,
                "कुल्लू,हिमाचल प्रदेश" , 203, false));
        districts.add(new District("HP_LS", "Lahaul and Spiti,Himachal Pradesh" ,
                "लाहौल और स्पीति,हिमाचल प्रदेश" , 204, false));
        districts.add(new District("HP_MA", "Mandi,Himachal Pradesh" ,
                "मंडी,हिमाचल प्रदेश" , 205, false));
        districts.add(new District("HP_SH", "Shimla,Himachal Pradesh" ,
                "शिमला,हिमाचल प्रदेश" , 206, false));
        districts.add(new District("HP_SI", "Sirmaur,Himachal Pradesh" ,
                "सिरमौर,हिमाचल प्रदेश" , 207, false));
        districts.add(new District("HP_SO", "Solan,Himachal Pradesh" ,
                "सोलन,हिमाचल प्रदेश" , 208, false));
        districts.add(new District("HP_UNA", "Una,Himachal Pradesh" ,
                "ऊना,हिमाचल प्रदेश" , 209, false));
        // Jammu and Kashmir has 22 rows from here to Udhampur, Leh and Kargil included. Every one
        // ends in ",Jammu and Kashmir", so "jammu" or "kashmir" keeps all 22. "jammu," narrows the
        // result to the single row whose district text is Jammu, because elsewhere the word is
        // followed by a space.
        districts.add(new District("JK_AN", "Anantnag,Jammu and Kashmir" ,
                "अनंतनाग,जम्मू और कश्मीर" , 210, false));
        districts.add(new District("JK_BPR", "Bandipora,Jammu and Kashmir" ,
                "बांदीपुरा,जम्मू और कश्मीर" , 211, false));
        districts.add(new District("JK_BR", "Baramulla,Jammu and Kashmir" ,
                "बारामूला,जम्मू और कश्मीर" , 212, false));
        districts.add(new District("JK_BD", "Badgam,Jammu and Kashmir" ,
                "बड़गाम,जम्मू और कश्मीर" , 213, false));
        districts.add(new District("JK_DO", "Doda,Jammu and Kashmir" ,
                "डोडा,जम्मू और कश्मीर" , 214, false));
        districts.add(new District("JK_GB", "Ganderbal,Jammu and Kashmir" ,
                "गांदरबल,जम्मू और कश्मीर" , 215, false));
        districts.add(new District("JK_JA", "Jammu,Jammu and Kashmir" ,
                "जम्मू,जम्मू और कश्मीर" , 216, false));
        districts.add(new District("JK_KR", "Kargil,Jammu and Kashmir" ,
                "कारगिल,जम्मू और कश्मीर" , 217, false));
        districts.add(new District("JK_KT", "Kathua,Jammu and Kashmir" ,
                "कठुआ,जम्मू और कश्मीर" , 218, false));
        districts.add(new District("JK_KW", "Kishtwar,Jammu and Kashmir" ,
                "किश्तवाड़,जम्मू और कश्मीर" , 219, false));
        districts.add(new District("JK_KG", "Kulgam,Jammu and Kashmir" ,
                "कुलगाम,जम्मू और कश्मीर" , 220, false));
        districts.add(new District("JK_KU", "Kupwara,Jammu and Kashmir" ,
                "कुपवाड़ा,जम्मू और कश्मीर" , 221, false));
        districts.add(new District("JK_LE", "Leh,Jammu and Kashmir" ,
                "लेह,जम्मू और कश्मीर" , 222, false));
        districts.add(new District("JK_PO", "Poonch,Jammu and Kashmir" ,
                "पूंछ,जम्मू और कश्मीर" , 223, false));
        districts.add(new District("JK_PU", "Pulwama,Jammu and Kashmir" ,
                "पुलवामा,जम्मू और कश्मीर" , 224, false));
        districts.add(new District("JK_RA", "Rajouri,Jammu and Kashmir" ,
                "राजौरी,जम्मू और कश्मीर" , 225, false));
        districts.add(new District("JK_RB", "Ramban,Jammu and Kashmir" ,
                "रामबन,जम्मू और कश्मीर" , 226, false));
        districts.add(new District("JK_RS", "Reasi,Jammu and Kashmir" ,
                "रियासी,जम्मू और कश्मीर" , 227, false));
        districts.add(new District("JK_SB", "Samba,Jammu and Kashmir" ,
                "सांबा,जम्मू और कश्मीर" , 228, false));
        districts.add(new District("JK_SH", "Shopian,Jammu and Kashmir" ,
                "शोपियां,जम्मू और कश्मीर" , 229, false));
        districts.add(new District("JK_SR", "Srinagar,Jammu and Kashmir" ,
                "श्रीनगर,जम्मू और कश्मीर" , 230, false));
        districts.add(new District("JK_UD", "Udhampur,Jammu and Kashmir" ,
                "उधमपुर,जम्मू और कश्मीर" , 231, false));
        districts.add(new District("JH_BO", "Bokaro,Jharkhand" ,
                "बोकारो,झारखण्ड" , 232, false));
        districts.add(new District("JH_CH", "Chatra,Jharkhand" ,
                "चतरा,झारखण्ड" , 233, false));
        districts.add(new District("JH_DE", "Deoghar,Jharkhand" ,
                "देवघर,झारखण्ड" , 234, false));
        districts.add(new District("JH_DH", "Dhanbad,Jharkhand" ,
                "धनबाद,झारखण्ड" , 235, false));
        districts.add(new District("JH_DU", "Dumka,Jharkhand" ,
                "दुमका,झारखण्ड" , 236, false));
        districts.add(new District("JH_ES", "East Singhbhum,Jharkhand" ,
                "पूर्वी सिंहभूम,झारखण्ड" , 237, false));
        districts.add(new District("JH_GA", "Garhwa,Jharkhand" ,
                "गढ़वा,झारखण्ड" , 238, false));
        districts.add(new District("JH_GI", "Giridih,Jharkhand" ,
                "गिरिडीह,झारखण्ड" , 239, false));
        districts.add(new District("JH_GO", "Godda,Jharkhand" ,
                "गोड्डा,झारखण्ड" , 240, false));
        districts.add(new District("JH_GU", "Gumla,Jharkhand" ,
                "गुमला,झारखण्ड" , 241, false));
        districts.add(new District("JH_HA", "Hazaribag,Jharkhand" ,
                "हजारीबाग,झारखण्ड" , 242, false));
        districts.add(new District("JH_JA", "Jamtara,Jharkhand" ,
                "जामताड़ा,झारखण्ड" , 243, false));
        districts.add(new District("JH_KH", "Khunti,Jharkhand" ,
                "खूंटी,झारखण्ड" , 244, false));
        districts.add(new District("JH_KO", "Koderma,Jharkhand" ,
                "कोडरमा,झारखण्ड" , 245, false));
        districts.add(new District("JH_LA", "Latehar,Jharkhand" ,
                "लातेहार,झारखण्ड" , 246, false));
        districts.add(new District("JH_LO", "Lohardaga,Jharkhand" ,
                "लोहरदगा,झारखण्ड" , 247, false));
        districts.add(new District("JH_PK", "Pakur,Jharkhand" ,
                "पाकुर,झारखण्ड" , 248, false));
        districts.add(new District("JH_PL", "Palamu,Jharkhand" ,
                "पलामू,झारखण्ड" , 249, false));
        districts.add(new District("JH_RM", "Ramgarh,Jharkhand" ,
                "रामगढ़,झारखण्ड" , 250, false));
        districts.add(new District("JH_RA", "Ranchi,Jharkhand" ,
                "रांची,झारखण्ड" , 251, false));
        districts.add(new District("JH_SA", "Sahibganj,Jharkhand" ,
                "साहिबगंज,झारखण्ड" , 252, false));
        districts.add(new District("JH_SK", "Seraikela Kharsawan,Jharkhand" ,
                "सिराइकेला खरसावां,झारखण्ड" , 253, false));
        districts.add(new District("JH_SI", "Simdega,Jharkhand" ,
                "सिमडेगा,झारखण्ड" ,  254, false));
        districts.add(new District("JH_WS", "West Singhbhum,Jharkhand" ,
                "पश्चिम सिंहभूम,झारखण्ड" , 255, false));
        districts.add(new District("KA_BK", "Bagalkot,Karnataka" ,
                "बागलकोट,कर्नाटक" , 256, false));
        districts.add(new District("KA_BL", "Ballari,Karnataka" ,
                "बल्लारी,कर्नाटक" ,  257, false));
        // The English texts are plain ASCII. The default case-insensitive matching folds only
        // ASCII letters unless UNICODE_CASE is set, which is enough here. "BELAGAVI", "belagavi"
        // and "BeLaGaVi" all find this row.
        districts.add(new District("KA_BG", "Belagavi,Karnataka" ,
                "बेलगावी,कर्नाटक" , 258, false));
        districts.add(new District("KA_BR", "Bengaluru Rural,Karnataka" ,
                "बेंगलुरु ग्रामीण,कर्नाटक" , 259, false));
        districts.add(new District("KA_BN", "Bengaluru Urban,Karnataka" ,
                "बेंगलुरु शहरी,कर्नाटक" , 260, false));
        districts.add(new District("KA_BD", "Bidar,Karnataka" ,
                "बीदर,कर्नाटक" , 261, false));
        districts.add(new District("KA_CJ", "Chamarajnagar,Karnataka" ,
                "चामराजनगर,कर्नाटक" ,  262, false));
        districts.add(new District("KA_CK", "Chikkaballapur,Karnataka" ,
                "चिक्कबल्लापुर,कर्नाटक" , 263, false));
        districts.add(new District("KA_CM", "Chikkamagaluru,Karnataka" ,
                "चिक्कामगलुरु,कर्नाटक" , 264, false));
        districts.add(new District("KA_CT", "Chitradurga,Karnataka" ,
                "चित्रदुर्ग,कर्नाटक" , 265, false));
        // Multi-word names are matched as one literal run, the space included. "dakshina k"
        // matches here, but "dakshinakannada" matches nothing, because spaces in the query are
        // compared, not skipped.
        districts.add(new District("KA_DK", "Dakshina Kannada,Karnataka" ,
                "दक्षिणा कन्नड़,कर्नाटक" , 266, false));
        districts.add(new District("KA_DA", "Davanagere,Karnataka" ,
                "दावनगेरे,कर्नाटक" , 267, false));
        districts.add(new District("KA_DH", "Dharwad,Karnataka" ,
                "धारवाड़,कर्नाटक" , 268, false));
        districts.add(new District("KA_GA", "Gadag,Karnataka" ,
                "गडग,कर्नाटक" , 269, false));
        districts.add(new District("KA_HS", "Hassan,Karnataka" ,
                "हसन,कर्नाटक" , 270, false));
        districts.add(new District("KA_HV", "Haveri,Karnataka" ,
                "हावेरी,कर्नाटक" , 271, false));
        districts.add(new District("KA_GU", "Kalaburagi,Karnataka" ,
                "कालाबुरागी,कर्नाटक" , 272, false));
        districts.add(new District("KA_KD", "Kodagu,Karnataka" ,
                "कोडागू,कर्नाटक" , 273, false));
        districts.add(new District("KA_KL", "Kolar,Karnataka" ,
                "कोलार,कर्नाटक" ,  274, false));
        districts.add(new District("KA_KP", "Koppal,Karnataka" ,
                "कोप्पल,कर्नाटक" , 275, false));
        districts.add(new District("KA_MA", "Mandya,Karnataka" ,
                "मंड्या,कर्नाटक" , 276, false));
        districts.add(new District("KA_MY", "Mysuru,Karnataka" ,
                "मैसूर,कर्नाटक" , 277, false));
        districts.add(new District("KA_RA", "Raichur,Karnataka" ,
                "रायचूर,कर्नाटक" , 278, false));
        districts.add(new District("KA_RM", "Ramanagara,Karnataka" ,
                "रामनगर,कर्नाटक" , 279, false));
        districts.add(new District("KA_SH", "Shivamogga,Karnataka" ,
                "शिवमोगा,कर्नाटक" , 280, false));
        districts.add(new District("KA_TU", "Tumakuru,Karnataka" ,
                "तुमाकुरु,कर्नाटक" ,  281, false));
        districts.add(new District("KA_UD", "Udupi,Karnataka" ,
                "उडुपी,कर्नाटक" , 282, false));
        districts.add(new District("KA_UK", "Uttara Kannada,Karnataka" ,
                "उत्तरा कन्नड़,कर्नाटक" , 283, false));
        districts.add(new District("KA_BJ", "Vijayapura,Karnataka" ,
                "विजयपुरा,कर्नाटक" , 284, false));
        districts.add(new District("KA_YG", "Yadgir,Karnataka" ,
                "यादगीर,कर्नाटक" , 285, false));
        // Kerala's 14 rows run from integer 286 to 299. A query of "kerala" keeps all of them and
        // nothing else.
        districts.add(new District("KL_AL", "Alappuzha,Kerala" ,
                "अलाप्पुझा,केरल" ,  286, false));
        districts.add(new District("KL_ER", "Ernakulam,Kerala" ,
                "एर्नाकुलम,केरल" , 287, false));
        districts.add(new District("KL_ID", "Idukki,Kerala" ,
                "इडुक्की,केरल" , 288, false));
        districts.add(new District("KL_KN", "Kannur,Kerala" ,
                "कन्नूर,केरल" , 289, false));
        districts.add(new District("KL_KS", "Kasaragod,Kerala" ,
                "कासरगोड,केरल" , 290, false));
        districts.add(new District("KL_KL", "Kollam,Kerala" ,
                "कोल्लम,केरल" , 291, false));
        districts.add(new District("KL_KT", "Kottayam,Kerala" ,
                "कोट्टायम,केरल" , 292, false));
        districts.add(new District("KL_KZ", "Kozhikode,Kerala" ,
                "कोझिकोड,केरल" ,  293, false));
        districts.add(new District("KL_MA", "Malappuram,Kerala" ,
                "मलप्पुरम,केरल" , 294, false));
        districts.add(new District("KL_PL", "Palakkad,Kerala" ,
                "पलक्कड़,केरल" , 295, false));
        districts.add(new District("KL_PT", "Pathanamthitta,Kerala" ,
                "पथानामथिट्टा,केरल" , 296, false));
        districts.add(new District("KL_TS", "Thrissur,Kerala" ,
                "त्रिशूर,केरल" ,  297, false));
        districts.add(new District("KL_TV", "Thiruvananthapuram,Kerala" ,
                "तिरुवनंतपुरम,केरल" , 298, false));
        districts.add(new District("KL_WA", "Wayanad,Kerala" ,
                "वायनाड,केरल" , 299, false));
        // Lakshadweep is a single row whose district and territory text are the same, so its name
        // gives one result.
        districts.add(new District("LD_LD", "Lakshadweep,Lakshadweep" ,
                "लक्षद्वीप,लक्षद्वीप" , 300, false));
        districts.add(new District("MP_AG", "Agar Malwa,Madhya Pradesh" ,
                "आगर मालवा,मध्य प्रदेश" , 301, false));
        districts.add(new District("MP_AL", "Alirajpur,Madhya Pradesh" ,
                "अलीराजपुर,मध्य प्रदेश" , 302, false));
        districts.add(new District("MP_AP", "Anuppur,Madhya Pradesh" ,
                "अनूपपुर,मध्य प्रदेश" , 303, false));
        districts.add(new District("MP_AS", "Ashok Nagar,Madhya Pradesh" ,
                "अशोक नगर,मध्य प्रदेश" , 304, false));
        districts.add(new District("MP_BL", "Balaghat,Madhya Pradesh" ,
                "बालाघाट,मध्य प्रदेश" , 305, false));
        districts.add(new District("MP_BR", "Barwani,Madhya Pradesh" ,
                "बड़वानी,मध्य प्रदेश" , 306, false));
        districts.add(new District("MP_BE", "Betul,Madhya Pradesh" ,
                "बेतुल,मध्य प्रदेश" , 307, false));
        districts.add(new District("MP_BD", "Bhind,Madhya Pradesh" ,
                "भिंड,मध्य प्रदेश" , 308, false));
        districts.add(new District("MP_BP", "Bhopal,Madhya Pradesh" ,
                "भोपाल,मध्य प्रदेश" , 309, false));
        districts.add(new District("MP_BU", "Burhanpur,Madhya Pradesh" ,
                "बुरहानपुर,मध्य प्रदेश" , 310, false));
        districts.add(new District("MP_CT", "Chhatarpur,Madhya Pradesh" ,
                "छतरपुर,मध्य प्रदेश" , 311, false));
        districts.add(new District("MP_CN", "Chhindwara,Madhya Pradesh" ,
                "छिंदवाड़ा,मध्य प्रदेश" , 312, false));
        districts.add(new District("MP_DM", "Damoh,Madhya Pradesh" ,
                "दमोह,मध्य प्रदेश" , 313, false));
        districts.add(new District("MP_DT", "Datia,Madhya Pradesh" ,
                "दतिया,मध्य प्रदेश" , 314, false));
        districts.add(new District("MP_DE", "Dewas,Madhya Pradesh" ,
                "देवास,मध्य प्रदेश" , 315, false));
        districts.add(new District("MP_DH", "Dhar,Madhya Pradesh" ,
                "धार,मध्य प्रदेश" , 316, false));
        districts.add(new District("MP_DI", "Dindori,Madhya Pradesh" ,
                "डिंडोरी,मध्य प्रदेश" , 317, false));
        districts.add(new District("MP_GU", "Guna,Madhya Pradesh" ,
                "गुना,मध्य प्रदेश" , 318, false));
        districts.add(new District("MP_GW", "Gwalior,Madhya Pradesh" ,
                "ग्वालियर,मध्य प्रदेश" , 319, false));
        districts.add(new District("MP_HA", "Harda,Madhya Pradesh" ,
                "हरदा,मध्य प्रदेश" ,  320, false));
        districts.add(new District("MP_HO", "Hoshangabad,Madhya Pradesh" ,
                "होशंगाबाद,मध्य प्रदेश" , 321, false));
        districts.add(new District("MP_IN", "Indore,Madhya Pradesh" ,
                "इंदौर,मध्य प्रदेश" , 322, false));
        districts.add(new District("MP_JA", "Jabalpur,Madhya Pradesh" ,
                "जबलपुर,मध्य प्रदेश" , 323, false));
        districts.add(new District("MP_JH", "Jhabua,Madhya Pradesh" ,
                "झाबुआ,मध्य प्रदेश" , 324, false));
        districts.add(new District("MP_KA", "Katni,Madhya Pradesh" ,
                "कटनी,मध्य प्रदेश" , 325, false));
        // Khandwa and Khargone both carry a bracketed alternate name, and the bracketed part is
        // searchable. "nimar" returns these two rows and no others.
        districts.add(new District("MP_EN", "Khandwa (East Nimar),Madhya Pradesh" ,
                "खंडवा (पूर्व निमाड़),मध्य प्रदेश" , 326, false));
        districts.add(new District("MP_WN", "Khargone (West Nimar),Madhya Pradesh" ,
                "खरगोन (पश्चिम निमाड़),मध्य प्रदेश" , 327, false));
        districts.add(new District("MP_ML", "Mandla,Madhya Pradesh" ,
                "मंडला,मध्य प्रदेश" , 328, false));
        districts.add(new District("MP_MS", "Mandsaur,Madhya Pradesh" ,
                "मंदसौर,मध्य प्रदेश" , 329, false));
        districts.add(new District("MP_MO", "Morena,Madhya Pradesh" ,
                "मोरेना,मध्य प्रदेश" , 330, false));
        districts.add(new District("MP_NA", "Narsinghpur,Madhya Pradesh" ,
                "नरसिंहपुर,मध्य प्रदेश" , 331, false));
        districts.add(new District("MP_NE", "Neemuch,Madhya Pradesh" ,
                "नीमच,मध्य प्रदेश" , 332, false));
        // This code uses a lower-case form of the phrase seen in other states. The text stays
        // exactly as written, and filtering never reads it.
        districts.add(new District("MP_Not yet assigned", "Niwari,Madhya Pradesh" ,
                "निवारी,मध्य प्रदेश" , 333, false));
        districts.add(new District("MP_PA", "Panna,Madhya Pradesh" ,
                "पन्ना,मध्य प्रदेश" , 334, false));
        districts.add(new District("MP_RS", "Raisen,Madhya Pradesh" ,
                "रायसेन,मध्य प्रदेश" , 335, false));
        districts.add(new District("MP_RG", "Rajgarh,Madhya Pradesh" ,
                "राजगढ़,मध्य प्रदेश" , 336, false));
        districts.add(new District("MP_RL", "Ratlam,Madhya Pradesh" ,
                "रतलाम,मध्य प्रदेश" , 337, false));
        districts.add(new District("MP_RE", "Rewa,Madhya Pradesh" ,
                "रीवा,मध्य प्रदेश" , 338, false));
        districts.add(new District("MP_SG", "Sagar,Madhya Pradesh" ,
                "सागर,मध्य प्रदेश" , 339, false));
        districts.add(new District("MP_ST", "Satna,Madhya Pradesh" ,
                "सतना,मध्य प्रदेश" , 340, false));
        districts.add(new District("MP_SR", "Sehore,Madhya Pradesh" ,
                "सीहोर,मध्य प्रदेश" , 341, false));
        districts.add(new District("MP_SO", "Seoni,Madhya Pradesh" ,
                "सिवनी,मध्य प्रदेश" , 342, false));
        districts.add(new District("MP_SH", "Shahdol,Madhya Pradesh" ,
                "शाहडोल,मध्य प्रदेश" , 343, false));
        districts.add(new District("MP_SJ", "Shajapur,Madhya Pradesh" ,
                "शाजापुर,मध्य प्रदेश" , 344, false));
        districts.add(new District("MP_SP", "Sheopur,Madhya Pradesh" ,
                "श्योपुर,मध्य प्रदेश" , 345, false));
        districts.add(new District("MP_SV", "Shivpuri,Madhya Pradesh" ,
                "शिवपुरी,मध्य प्रदेश" , 346, false));
        districts.add(new District("MP_SI", "Sidhi,Madhya Pradesh" ,
                "सीधी,मध्य प्रदेश" , 347, false));
        districts.add(new District("MP_SN", "Singrauli,Madhya Pradesh" ,
                "सिंगरौली,मध्य प्रदेश" , 348, false));
        districts.add(new District("MP_TI", "Tikamgarh,Madhya Pradesh" ,
                "टीकमगढ़,मध्य प्रदेश" , 349, false));
        districts.add(new District("MP_UJ", "Ujjain,Madhya Pradesh" ,
                "उज्जैन,मध्य प्रदेश" , 350, false));
        districts.add(new District("MP_UM", "Umaria,Madhya Pradesh" ,
                "उमरिया,मध्य प्रदेश" , 351, false));
        districts.add(new District("MP_VI", "Vidisha,Madhya Pradesh" ,
                "विदिशा,मध्य प्रदेश" , 352, false));
        districts.add(new District("MH_AH", "Ahmednagar,Maharashtra" ,
                "अहमदनगर,महाराष्ट्र" , 353, false));
        districts.add(new District("MH_AK", "Akola,Maharashtra" ,
                "अकोला,महाराष्ट्र" , 354, false));
        districts.add(new District("MH_AM", "Amravati,Maharashtra" ,
                "अमरावती,महाराष्ट्र" , 355, false));
        // The second Aurangabad; see the Bihar row. With both present, the English district text
        // alone does not identify a row uniquely; the full text, including the state, does.
        districts.add(new District("MH_AU", "Aurangabad,Maharashtra" ,
                "औरंगाबाद,महाराष्ट्र" , 356, false));
        districts.add(new District("MH_BI", "Beed,Maharashtra" ,
                "बीड,महाराष्ट्र" , 357, false));
        districts.add(new District("MH_BH", "Bhandara,Maharashtra" ,
                "भंडारा,महाराष्ट्र" , 358, false));
        districts.add(new District("MH_BU", "Buldhana,Maharashtra" ,
                "बुलढाना,महाराष्ट्र" , 359, false));
        districts.add(new District("MH_CH", "Chandrapur,Maharashtra" ,
                "चंद्रपुर,महाराष्ट्र" , 360, false));
        districts.add(new District("MH_DH", "Dhule,Maharashtra" ,
                "धुले,महाराष्ट्र" , 361, false));
        districts.add(new District("MH_GA", "Gadchiroli,Maharashtra" ,
                "गडचिरोली,महाराष्ट्र" , 362, false));
        districts.add(new District("MH_GO", "Gondia,Maharashtra" ,
                "गोंदिया,महाराष्ट्र" , 363, false));
        districts.add(new District("MH_HI", "Hingoli,Maharashtra" ,
                "हिंगोली,महाराष्ट्र" , 364, false));
        districts.add(new District("MH_JG", "Jalgaon,Maharashtra" ,
                "जलगांव,महाराष्ट्र" , 365, false));
        districts.add(new District("MH_JN", "Jalna,Maharashtra" ,
                "जलना,महाराष्ट्र" , 366, false));
        districts.add(new District("MH_KO", "Kolhapur,Maharashtra" ,
                "कोल्हापुर,महाराष्ट्र" , 367, false));
        districts.add(new District("MH_LA", "Latur,Maharashtra" ,
                "लातूर,महाराष्ट्र" , 368, false));
        // These are the Mumbai City and Mumbai suburban rows. A query of "mumbai" gives exactly
        // these two. The lower-case "suburban" makes no difference to matching, because case is
        // ignored.
        districts.add(new District("MH_MC", "Mumbai City,Maharashtra" ,
                "मुंबई शहर,महाराष्ट्र" , 369, false));
        districts.add(new District("MH_MU", "Mumbai suburban,Maharashtra" ,
                "मुंबई उपनगरीय,महाराष्ट्र" , 370, false));
        districts.add(new District("MH_ND", "Nanded,Maharashtra" ,
                "नांदेड़,महाराष्ट्र" , 371, false));
        districts.add(new District("MH_NB", "Nandurbar,Maharashtra" ,
                "नंदुरबार,महाराष्ट्र" , 372, false));
        districts.add(new District("MH_NG", "Nagpur,Maharashtra" ,
                "नागपुर,महाराष्ट्र" , 373, false));
        districts.add(new District("MH_NS", "Nashik,Maharashtra" ,
                "नासिक,महाराष्ट्र" , 374, false));
        districts.add(new District("MH_OS", "Osmanabad,Maharashtra" ,
                "उस्मानाबाद,महाराष्ट्र" , 375, false));
        districts.add(new District("MH_Not Yet Assigned", "Palghar,Maharashtra" ,
                "पालघर,महाराष्ट्र" , 376, false));
        districts.add(new District("MH_PA", "Parbhani,Maharashtra" ,
                "परभनी,महाराष्ट्र" , 377, false));
        districts.add(new District("MH_PU", "Pune,Maharashtra" ,
                "पुणे,महाराष्ट्र" , 378, false));
        // Raigad here, Raigarh in Chhattisgarh and Rayagada in Odisha all store the same Hindi
        // district text before the comma. Typing that Hindi word returns three rows, which differ
        // on screen only in the state after the comma. Their English texts differ, so an English
        // query separates them.
        districts.add(new District("MH_RG", "Raigad,Maharashtra" ,
                "रायगढ़,महाराष्ट्र" , 379, false));
        districts.add(new District("MH_RT", "Ratnagiri,Maharashtra" ,
                "रत्नागिरी,महाराष्ट्र" , 380, false));
        districts.add(new District("MH_SN", "Sangli,Maharashtra" ,
                "सांगली,महाराष्ट्र" , 381, false));
        districts.add(new District("MH_ST", "Satara,Maharashtra" ,
                "सतारा,महाराष्ट्र" , 382, false));
        districts.add(new District("MH_SI", "Sindhudurg,Maharashtra" ,
                "सिंधुदुर्ग,महाराष्ट्र" , 383, false));
        districts.add(new District("MH_SO", "Solapur,Maharashtra" ,
                "सोलापुर,महाराष्ट्र" , 384, false));
        districts.add(new District("MH_TH", "Thane,Maharashtra" ,
                "थाइन,महाराष्ट्र" , 385, false));
        districts.add(new District("MH_WR", "Wardha,Maharashtra" ,
                "वर्धा,महाराष्ट्र" , 386, false));
        districts.add(new District("MH_WS", "Washim,Maharashtra" ,
                "वाशिम,महाराष्ट्र" , 387, false));
        districts.add(new District("MH_YA", "Yavatmal,Maharashtra" ,
                "यवतमाल,महाराष्ट्र" , 388, false));
        // Manipur's rows follow neither alphabetical nor code order: Bishnupur, Thoubal, Imphal
        // East and so on. Since nothing sorts the list, both the full and the filtered display
        // follow this sequence exactly.
        districts.add(new District("MN_BI", "Bishnupur,Manipur" ,
                "बिश्नुपुर,मणिपुर" ,  389, false));
        districts.add(new District("MN_TH", "Thoubal,Manipur" ,
                "थौबल,मणिपुर" ,  390, false));
        districts.add(new District("MN_EI", "Imphal East,Manipur" ,
                "इम्फाल पूर्व,मणिपुर" , 391, false));
        districts.add(new District("MN_WI", "Imphal West,Manipur" ,
                "इम्फाल पश्चिम,मणिपुर" , 392, false));
        districts.add(new District("MN_SE", "Senapati,Manipur" ,
                "सेनापति,मणिपुर" ,  393, false));
        districts.add(new District("MN_UK", "Ukhrul,Manipur" ,
                "उखरूल,मणिपुर" ,  394, false));
        districts.add(new District("MN_CD", "Chandel,Manipur" ,
                "चंदेल,मणिपुर" ,  395, false));
        districts.add(new District("MN_CC", "Churachandpur,Manipur" ,
                "छुरछंदपुर,मणिपुर" , 396, false));
        districts.add(new District("MN_TA", "Tamenglong,Manipur" ,
                "तामेंगलांग,मणिपुर" ,  397, false));
        districts.add(new District("MN_Not yet assigned", "Jiribam,Manipur" ,
                "जिरीबाम,मणिपुर" ,  398, false));
        districts.add(new District("MN_KPI", "Kangpokpi (Sadar Hills),Manipur" ,
                "कांगपोकपी (सदर हिल्स),मणिपुर" , 399, false));
        districts.add(new District("MN_KAK", "Kakching,Manipur" ,
                "काकचिंग,मणिपुर" ,  400, false));
        // The Hindi texts here are Devanagari, which has no letter case, so Hindi queries match
        // character for character. No Unicode normalisation is applied: a nukta letter typed in a
        // different composed or decomposed form from the stored one does not match.
        districts.add(new District("MN_PZ", "Pherzawl,Manipur" ,
                "फेरजॉल,मणिपुर" ,  401, false));
        districts.add(new District("ML_EG", "East Garo Hills,Meghalaya" ,
                "ईस्ट गारो हिल्स,मेघालय" , 402, false));
        districts.add(new District("ML_EK", "East Khasi Hills,Meghalaya" ,
                "पूर्वी खासी हिल्स,मेघालय" , 403, false));
        districts.add(new District("ML_Not Yet Assigned", "East Jaintia Hills,Meghalaya" ,
                "पूर्वी जैंतिया हिल्स,मेघालय" , 404, false));
        districts.add(new District("ML_RB", "Ri Bhoi,Meghalaya" ,
                "री भोई,मेघालय" ,  405, false));
        districts.add(new District("ML_SG", "South Garo Hills,Meghalaya" ,
                "दक्षिण गारो हिल्स,मेघालय" , 406, false));
        districts.add(new District("ML_WJ", "West Jaintia Hills,Meghalaya" ,
                "वेस्ट जैंतिया हिल्स,मेघालय" , 407, false));
        districts.add(new District("ML_WG", "West Garo Hills,Meghalaya" ,
                "वेस्ट गारो हिल्स,मेघालय" , 408, false));
        districts.add(new District("ML_WK", "West Khasi Hills,Meghalaya" ,
                "पश्चिम खासी हिल्स,मेघालय" , 409, false));
        districts.add(new District("MZ_AI", "Aizawl,Mizoram" ,
                "आइजोल,मिज़ोरम" ,  410, false));
        districts.add(new District("MZ_CH", "Champhai,Mizoram" ,
                "चम्फाई,मिज़ोरम" ,  411, false));
        districts.add(new District("MZ_KO", "Kolasib,Mizoram" ,
                "कोलासिब,मिज़ोरम" ,  412, false));
        districts.add(new District("MZ_LA", "Lawngtlai,Mizoram" ,
                "लन्गट्ली,मिज़ोरम" , 413, false));
        districts.add(new District("MZ_LU", "Lunglei,Mizoram" ,
                "लुंगलेई,मिज़ोरम" , 414, false));
        districts.add(new District("MZ_MA", "Mamit,Mizoram" ,
                "मामित,मिज़ोरम" , 415, false));
        districts.add(new District("MZ_SA", "Saiha,Mizoram" ,
                "सैहा,मिज़ोरम" , 416, false));
        districts.add(new District("MZ_SE", "Serchhip,Mizoram" ,
                "सेरछिप,मिज़ोरम" , 417, false));
        // Filtering does not translate between scripts. An English query only ever hits the
        // English text and a Devanagari query only the Hindi text, apart from characters both
        // share, such as commas and digits. A query of a single comma keeps all 685 rows.
        districts.add(new District("NL_DI", "Dimapur,Nagaland" ,
                "दीमापुर,नागालैण्ड" ,  418, false));
        districts.add(new District("NL_KI", "Kiphire,Nagaland" ,
                "किफायर,नागालैण्ड" ,  419, false));
        districts.add(new District("NL_KO", "Kohima,Nagaland" ,
                "कोहिमा,नागालैण्ड" ,  420, false));
        districts.add(new District("NL_LO", "Longleng,Nagaland" ,
                "लोंगलेंग,नागालैण्ड" ,  421, false));
        districts.add(new District("NL_MK", "Mokokchung,Nagaland" ,
                "मोकोकचुंग,नागालैण्ड" ,  422, false));
        districts.add(new District("NL_MN", "Mon,Nagaland" ,
                "सोम,नागालैण्ड" ,  423, false));
        districts.add(new District("NL_Not yet assigned", "Noklak,Nagaland" ,
                "नोक्लाक,नागालैण्ड" ,  424, false));
        districts.add(new District("NL_PE", "Peren,Nagaland" ,
                "पेरेन,नागालैण्ड" ,  425, false));
        districts.add(new District("NL_PH", "Phek,Nagaland" ,
                "फेक,नागालैण्ड" ,  426, false));
        districts.add(new District("NL_TU", "Tuensang,Nagaland" ,
                "तुएनसांग,नागालैण्ड" ,  427, false));
        districts.add(new District("NL_WO", "Wokha,Nagaland" ,
                "वोखा,नागालैण्ड" ,  428, false));
        districts.add(new District("NL_ZU", "Zunheboto,Nagaland" ,
                "जुन्हेबोटो,नागालैण्ड" ,  429, false));
        // Odisha's rows follow the letters after the underscore in their codes (AN, BD, BH, BL and
        // onward) rather than the English names, which is why Boudh is listed before Bhadrak. The
        // adapter keeps that order in both the full and filtered lists.
        districts.add(new District("OD_AN", "Angul,Odisha" ,
                "अंगुल,ओडिशा" ,  430, false));
        districts.add(new District("OD_BD", "Boudh (Bauda),Odisha" ,
                "बौध (बौडा),ओडिशा" ,  431, false));
        districts.add(new District("OD_BH", "Bhadrak,Odisha" ,
                "भद्रक,ओडिशा" ,  432, false));
        districts.add(new District("OD_BL", "Balangir,Odisha" ,
                "बलांगीर,ओडिशा" ,  433, false));
        // Here and in Debagarh (Deogarh), the bracketed part is present in both texts. A query on
        // either spelling finds the row.
        districts.add(new District("OD_BR", "Bargarh (Baragarh),Odisha" ,
                "बरगढ़ (बैरागढ़),ओडिशा" , 434, false));
        districts.add(new District("OD_BW", "Balasore,Odisha" ,
                "बालासोर,ओडिशा" ,  435, false));
        districts.add(new District("OD_CU", "Cuttack,Odisha" ,
                "कटक,ओडिशा" ,  436, false));
        districts.add(new District("OD_DE", "Debagarh (Deogarh),Odisha" ,
                "देवगढ़ (देवगढ़),ओडिशा" , 437, false));
        districts.add(new District("OD_DH", "Dhenkanal,Odisha" ,
                "ढेंकनाल,ओडिशा" ,  438, false));
        districts.add(new District("OD_GN", "Ganjam,Odisha" ,
                "गंजम,ओडिशा" ,  439, false));
        districts.add(new District("OD_GP", "Gajapati,Odisha" ,
                "गजपति,ओडिशा" ,  440, false));
        districts.add(new District("OD_JH", "Jharsuguda,Odisha" ,
                "झारसुगुडा,ओडिशा" , 441, false));
        districts.add(new District("OD_JP", "Jajpur,Odisha" ,
                "जाजपुर,ओडिशा" ,  442, false));
        districts.add(new District("OD_JS", "Jagatsinghpur,Odisha" ,
                "जगतसिंहपुर,ओडिशा" ,  443, false));
        districts.add(new District("OD_KH", "Khordha,Odisha" ,
                "खोर्धा,ओडिशा" ,  444, false));
        districts.add(new District("OD_KJ", "Kendujhar (Keonjhar),Odisha" ,
                "केंदुझर (क्योंझर),ओडिशा" , 445, false));
        districts.add(new District("OD_KL", "Kalahandi,Odisha" ,
                "कालाहांडी,ओडिशा" ,  446, false));
        districts.add(new District("OD_KN", "Kandhamal,Odisha" ,
                "कंधमाल,ओडिशा" ,  447, false));
        districts.add(new District("OD_KO", "Koraput,Odisha" ,
                "कोरापुट,ओडिशा" , 448, false));
        districts.add(new District("OD_KP", "Kendrapara,Odisha" ,
                "केंद्रपाड़ा,ओडिशा" , 449, false));
        districts.add(new District("OD_ML", "Malkangiri,Odisha" ,
                "मल्कानगिरी,ओडिशा" ,  450, false));
        districts.add(new District("OD_MY", "Mayurbhanj,Odisha" ,
                "मयूरभंज,ओडिशा" ,  451, false));
        districts.add(new District("OD_NB", "Nabarangpur,Odisha" ,
                "नबरंगपुर,ओडिशा" ,  452, false));
        districts.add(new District("OD_NU", "Nuapada,Odisha" ,
                "नुआपाड़ा,ओडिशा" ,  453, false));
        districts.add(new District("OD_NY", "Nayagarh,Odisha" ,
                "नयागढ़,ओडिशा" ,  454, false));
        districts.add(new District("OD_PU", "Puri,Odisha" ,
                "पुरी,ओडिशा" ,  455, false));
        districts.add(new District("OD_RA", "Rayagada,Odisha" ,
                "रायगढ़,ओडिशा" ,  456, false));
        districts.add(new District("OD_SA", "Sambalpur,Odisha" ,
                "संबलपुर,ओडिशा" ,  457, false));
        districts.add(new District("OD_SO", "Subarnapur (Sonepur),Odisha" ,
                "सुबरनपुर (सोनीपुर),ओडिशा" , 458, false));
        districts.add(new District("OD_SU", "Sundargarh,Odisha" ,
                "सुंदरगढ़,ओडिशा" ,  459, false));
        districts.add(new District("PY_KA", "Karaikal,Puducherry" ,
                "कराईकल,पुदुच्चेरी" ,  460, false));
        districts.add(new District("PY_MA", "Mahe,Puducherry" ,
                "माहे,पुदुच्चेरी" ,  461, false));
        districts.add(new District("PY_PO", "Pondicherry,Puducherry" ,
                "पांडिचेरी,पुदुच्चेरी" , 462, false));
        districts.add(new District("PY_YA", "Yanam,Puducherry" ,
                "यानम,पुदुच्चेरी" ,  463, false));
        districts.add(new District("PB_AM", "Amritsar,Punjab" ,
                "अमृतसर,पंजाब" ,  464, false));
        districts.add(new District("PB_BNL", "Barnala,Punjab" ,
                "बरनाला,पंजाब" ,  465, false));
        districts.add(new District("PB_BA", "Bathinda,Punjab" ,
                "बठिंडा,पंजाब" ,  466, false));
        districts.add(new District("PB_FI", "Firozpur,Punjab" ,
                "फिरोजपुर,पंजाब" ,  467, false));
        districts.add(new District("PB_FR", "Faridkot,Punjab" ,
                "फरीदकोट,पंजाब" ,  468, false));
        districts.add(new District("PB_FT", "Fatehgarh Sahib,Punjab" ,
                "फतेहगढ़ साहिब,पंजाब" ,  469, false));
        districts.add(new District("PB_FA", "Fazilka,Punjab" ,
                "फाजिल्का,पंजाब" ,  470, false));
        districts.add(new District("PB_GU", "Gurdaspur,Punjab" ,
                "गुरदासपुर,पंजाब" ,  471, false));
        districts.add(new District("PB_HO", "Hoshiarpur,Punjab" ,
                "होशियारपुर,पंजाब" ,  472, false));
        districts.add(new District("PB_JA", "Jalandhar,Punjab" ,
                "जालंधर,पंजाब" ,  473, false));
        districts.add(new District("PB_KA", "Kapurthala,Punjab" ,
                "कपूरथला,पंजाब" ,  474, false));
        districts.add(new District("PB_LU", "Ludhiana,Punjab" ,
                "लुधियाना,पंजाब" ,  475, false));
        districts.add(new District("PB_MA", "Mansa,Punjab" ,
                "मनसा,पंजाब" ,  476, false));
        districts.add(new District("PB_MO", "Moga,Punjab" ,
                "मोगा,पंजाब" ,  477, false));
        districts.add(new District("PB_MU", "Sri Muktsar Sahib,Punjab" ,
                "श्री मुक्तसर साहिब,पंजाब" ,  478, false));
        districts.add(new District("PB_PAT", "Pathankot,Punjab" ,
                "पठानकोट,पंजाब" ,  479, false));
        districts.add(new District("PB_PA", "Patiala,Punjab" ,
                "पटियाला,पंजाब" ,  480, false));
        districts.add(new District("PB_RU", "Rupnagar,Punjab" ,
                "रूपनगर,पंजाब" ,  481, false));
        districts.add(new District("PB_SAS", "Sahibzada Ajit Singh Nagar,Punjab" ,
                "साहिबजादा अजीत सिंह नगर,पंजाब" ,  482, false));
        districts.add(new District("PB_SA", "Sangrur,Punjab" ,
                "संगरूर,पंजाब" ,  483, false));
        districts.add(new District("PB_PB", "Shahid Bhagat Singh Nagar,Punjab" ,
                "शहीद भगत सिंह नगर,पंजाब" ,  484, false));
        districts.add(new District("PB_TT", "Tarn Taran,Punjab" ,
                "तरनतारन,पंजाब" ,  485, false));
        // Rajasthan's rows are likewise ordered by the code letters after the underscore (AJ, AL,
        // BI, BM and onward), so Bikaner appears before Barmer on screen.
        districts.add(new District("RJ_AJ", "Ajmer,Rajasthan" ,
                "अजमेर,राजस्थान" ,  486, false));
        districts.add(new District("RJ_AL", "Alwar,Rajasthan" ,
                "अलवर,राजस्थान" ,  487, false));
        districts.add(new District("RJ_BI", "Bikaner,Rajasthan" ,
                "बीकानेर,राजस्थान" ,  488, false));
        districts.add(new District("RJ_BM", "Barmer,Rajasthan" ,
                "बाड़मेर,राजस्थान" ,  489, false));
        districts.add(new District("RJ_BN", "Banswara,Rajasthan" ,
                "बांसवाड़ा,राजस्थान" ,  490, false));
        districts.add(new District("RJ_BP", "Bharatpur,Rajasthan" ,
                "भरतपुर,राजस्थान" ,  491, false));
        districts.add(new District("RJ_BR", "Baran,Rajasthan" ,
                "बरन,राजस्थान" ,  492, false));
        districts.add(new District("RJ_BU", "Bundi,Rajasthan" ,
                "बूंदी,राजस्थान" ,  493, false));
        districts.add(new District("RJ_BW", "Bhilwara,Rajasthan" ,
                "भीलवाड़ा,राजस्थान" ,  494, false));
        districts.add(new District("RJ_CR", "Churu,Rajasthan" ,
                "चुरू,राजस्थान" ,  495, false));
        districts.add(new District("RJ_CT", "Chittorgarh,Rajasthan" ,
                "चित्तौड़गढ़,राजस्थान" ,  496, false));
        districts.add(new District("RJ_DA", "Dausa,Rajasthan" ,
                "दौसा,राजस्थान" ,  497, false));
        districts.add(new District("RJ_DH", "Dholpur,Rajasthan" ,
                "धौलपुर,राजस्थान" ,  498, false));
        districts.add(new District("RJ_DU", "Dungarpur,Rajasthan" ,
                "डूंगरपुर,राजस्थान" ,  499, false));
        districts.add(new District("RJ_GA", "Ganganagar,Rajasthan" ,
                "गंगानगर,राजस्थान" ,  500, false));
        districts.add(new District("RJ_HA", "Hanumangarh,Rajasthan" ,
                "हनुमानगढ़,राजस्थान" , 501, false));
        districts.add(new District("RJ_JJ", "Jhunjhunu,Rajasthan" ,
                "झुंझुनू,राजस्थान" ,  502, false));
        districts.add(new District("RJ_JL", "Jalore,Rajasthan" ,
                "जालोर,राजस्थान" ,  503, false));
        districts.add(new District("RJ_JO", "Jodhpur,Rajasthan" ,
                "जोधपुर,राजस्थान" ,  504, false));
        districts.add(new District("RJ_JP", "Jaipur,Rajasthan" ,
                "जयपुर,राजस्थान" ,  505, false));
        districts.add(new District("RJ_JS", "Jaisalmer,Rajasthan" ,
                "जैसलमेर,राजस्थान" ,  506, false));
        districts.add(new District("RJ_JW", "Jhalawar,Rajasthan" ,
                "झालावाड़,राजस्थान" ,  507, false));
        districts.add(new District("RJ_KA", "Karauli,Rajasthan" ,
                "करौली,राजस्थान" ,  508, false));
        districts.add(new District("RJ_KO", "Kota,Rajasthan" ,
                "कोटा,राजस्थान" ,  509, false));
        districts.add(new District("RJ_NA", "Nagaur,Rajasthan" ,
                "नागौर,राजस्थान" ,  510, false));
        districts.add(new District("RJ_PA", "Pali,Rajasthan" ,
                "पाली,राजस्थान" ,  511, false));
        // Pratapgarh recurs under Uttar Pradesh, with the same Hindi district text. Its query
        // returns the Rajasthan row first because it was inserted first.
        districts.add(new District("RJ_PG", "Pratapgarh,Rajasthan" ,
                "प्रतापगढ़,राजस्थान" ,  512, false));
        districts.add(new District("RJ_RA", "Rajsamand,Rajasthan" ,
                "राजसमंद,राजस्थान" ,  513, false));
        districts.add(new District("RJ_SK", "Sikar,Rajasthan" ,
                "सीकर,राजस्थान" ,  514, false));
        districts.add(new District("RJ_SM", "Sawai Madhopur,Rajasthan" ,
                "सवाई माधोपुर,राजस्थान" ,  515, false));
        districts.add(new District("RJ_SR", "Sirohi,Rajasthan" ,
                "सिरोही,राजस्थान" ,  516, false));
        districts.add(new District("RJ_TO", "Tonk,Rajasthan" ,
                "टोंक,राजस्थान" ,  517, false));
        districts.add(new District("RJ_UD", "Udaipur,Rajasthan" ,
                "उदयपुर,राजस्थान" ,  518, false));
        // Each of the four Sikkim rows contains the state name twice in its English text. A query
        // of "sikkim" still returns each row once, four rows in total.
        districts.add(new District("SK_ES", "East Sikkim,Sikkim" ,
                "पूर्वी सिक्किम,सिक्किम" ,  519, false));
        districts.add(new District("SK_NS", "North Sikkim,Sikkim" ,
                "उत्तर सिक्किम,सिक्किम" ,  520, false));
        districts.add(new District("SK_SS", "South Sikkim,Sikkim" ,
                "दक्षिण सिक्किम,सिक्किम" ,  521, false));
        districts.add(new District("SK_WS", "West Sikkim,Sikkim" ,
                "पश्चिम सिक्किम,सिक्किम" ,  522, false));
        // Tamil Nadu's English state text contains a space. "tamilnadu" matches nothing, while
        // "tamil nadu" or "nadu" matches every row of the state.
        districts.add(new District("TN_AY", "Ariyalur,Tamil Nadu" ,
                "अरियालुर,तमिल नाडु" ,  523, false));
        districts.add(new District("TN_CH", "Chennai,Tamil Nadu" ,
                "चेन्नई,तमिल नाडु" , 524, false));
        districts.add(new District("TN_CO", "Coimbatore,Tamil Nadu" ,
                "कोयंबटूर,तमिल नाडु" ,  525, false));
        districts.add(new District("TN_CU", "Cuddalore,Tamil Nadu" ,
                "कुड्डालोर,तमिल नाडु" ,  526, false));
        districts.add(new District("TN_DH", "Dharmapuri,Tamil Nadu" ,
                "धर्मपुरी,तमिल नाडु" ,  527, false));
        districts.add(new District("TN_DI", "Dindigul,Tamil Nadu" ,
                "डिंडीगुल,तमिल नाडु" ,  528, false));
        districts.add(new District("TN_ER", "Erode,Tamil Nadu" ,
                "इरोड,तमिल नाडु" ,  529, false));
        districts.add(new District("TN_KL", "Kallakurichi,Tamil Nadu" ,
                "कल्लाकुरिची,तमिल नाडु" ,  530, false));
        districts.add(new District("TN_KC", "Kanchipuram,Tamil Nadu" ,
                "कांचीपुरम,तमिल नाडु" ,  531, false));
        districts.add(new District("TN_KK", "Kanyakumari,Tamil Nadu" ,
                "कन्याकूमारी,तमिल नाडु" ,  532, false));
        districts.add(new District("TN_KA", "Karur,Tamil Nadu" ,
                "करूर,तमिल नाडु" ,  533, false));
        districts.add(new District("TN_KR", "Krishnagiri,Tamil Nadu" ,
                "कृष्णागिरी,तमिल नाडु" ,  534, false));
        districts.add(new District("TN_MA", "Madurai,Tamil Nadu" ,
                "मदुरै,तमिल नाडु" ,  535, false));
        districts.add(new District("TN_NG", "Nagapattinam,Tamil Nadu" ,
                "नागपट्टिनम,तमिल नाडु" ,  536, false));
        districts.add(new District("TN_NI", "Nilgiris,Tamil Nadu" ,
                "नीलगिरी,तमिल नाडु" ,  537, false));
        districts.add(new District("TN_NM", "Namakkal,Tamil Nadu" ,
                "नमक्कल,तमिल नाडु" ,  538, false));
        districts.add(new District("TN_PE", "Perambalur,Tamil Nadu" ,
                "पेरम्बलुर,तमिल नाडु" ,  539, false));
        districts.add(new District("TN_PU", "Pudukkottai,Tamil Nadu" ,
                "पुदुक्कोट्टई,तमिल नाडु" ,  540, false));
        districts.add(new District("TN_RA", "Ramanathapuram,Tamil Nadu" ,
                "रामनाथपुरम,तमिल नाडु" ,  541, false));
        districts.add(new District("TN_SA", "Salem,Tamil Nadu" ,
                "सलेम,तमिल नाडु" ,  542, false));
        districts.add(new District("TN_SI", "Sivaganga,Tamil Nadu" ,
                "शिवगंगा,तमिल नाडु" ,  543, false));
        districts.add(new District("TN_TP", "Tirupur,Tamil Nadu" ,
                "तिरुपुर,तमिल नाडु" ,  544, false));
        districts.add(new District("TN_TC", "Tiruchirappalli,Tamil Nadu" ,
                "तिरुचिरापल्ली,तमिल नाडु" , 545, false));
        districts.add(new District("TN_TH", "Theni,Tamil Nadu" ,
                "थेनी,तमिल नाडु" ,  546, false));
        districts.add(new District("TN_TI", "Tirunelveli,Tamil Nadu" ,
                "तिरुनेलवेली,तमिल नाडु" , 547, false));
        districts.add(new District("TN_TJ", "Thanjavur,Tamil Nadu" ,
                "तंजावुर,तमिल नाडु" ,  548, false));
        districts.add(new District("TN_TK", "Thoothukudi,Tamil Nadu" ,
                "थुतुकुकुडी,तमिल नाडु" ,  549, false));
        districts.add(new District("TN_TL", "Tiruvallur,Tamil Nadu" ,
                "तिरुवल्लुर,तमिल नाडु" ,  550, false));
        districts.add(new District("TN_TR", "Tiruvarur,Tamil Nadu" ,
                "तिरुवरुर,तमिल नाडु" ,  551, false));
        districts.add(new District("TN_TV", "Tiruvannamalai,Tamil Nadu" ,
                "तिरुवन्नामलाई,तमिल नाडु" ,  552, false));
        districts.add(new District("TN_VE", "Vellore,Tamil Nadu" ,
                "वेल्लोर,तमिल नाडु" ,  553, false));
        districts.add(new District("TN_VL", "Viluppuram,Tamil Nadu" ,
                "विलुप्पुरम,तमिल नाडु" ,  554, false));
        districts.add(new District("TN_VR", "Virudhunagar,Tamil Nadu" ,
                "विरुधुनगर,तमिल नाडु" ,  555, false));
        // Telangana has 11 rows here, integers 556 to 566. The adapter shows whatever rows the
        // table holds and keeps no separate count that would need updating when rows are added.
        districts.add(new District("TS_AD", "Adilabad,Telangana" ,
                "आदिलाबाद,तेलंगाना" ,  556, false));
        districts.add(new District("TS_Not Yet Assigned", "Komaram Bheem Asifabad,Telangana" ,
                "कोमाराम भीम आसिफाबाद,तेलंगाना" ,  557, false));
        districts.add(new District("TS_HY", "Hyderabad,Telangana" ,
                "हैदराबाद,तेलंगाना" ,  558, false));
        districts.add(new District("TS_KA", "Karimnagar,Telangana" ,
                "करीमनगर,तेलंगाना" ,  559, false));
        districts.add(new District("TS_KH", "Khammam,Telangana" ,
                "खम्मम,तेलंगाना" ,  560, false));
        districts.add(new District("TS_MA", "Mahbubnagar,Telangana" ,
                "महबूबनगर,तेलंगाना" ,  561, false));
        districts.add(new District("TS_ME", "Medak,Telangana" ,
                "मेडक,तेलंगाना" ,  562, false));
        districts.add(new District("TS_NA", "Nalgonda,Telangana" ,
                "नलगोंडा,तेलंगाना" , 563, false));
        districts.add(new District("TS_NI", "Nizamabad,Telangana" ,
                "निजामाबाद,तेलंगाना" ,  564, false));
        districts.add(new District("TS_RA", "Ranga Reddy,Telangana" ,
                "रंगा रेड्डी,तेलंगाना" , 565, false));
        // The bracketed qualifier is lower case in the English text. It still matches "URBAN" or
        // "Urban", because case is ignored for ASCII letters.
        districts.add(new District("TS_WL", "Warangal (urban),Telangana" ,
                "वारंगल (शहरी),तेलंगाना" ,  566, false));
        // "tripura" matches all eight Tripura rows. North, South and West Tripura contain the word
        // twice, which still yields one entry each.
        districts.add(new District("TR_DH", "Dhalai,Tripura" ,
                "धलाई,त्रिपुरा" ,  567, false));
        districts.add(new District("TR_GM", "Gomati,Tripura" ,
                "गोमती,त्रिपुरा" ,  568, false));
        districts.add(new District("TR_KH", "Khowai,Tripura" ,
                "खोवाई,त्रिपुरा" ,  569, false));
        districts.add(new District("TR_NT", "North Tripura,Tripura" ,
                "उत्तर त्रिपुरा,त्रिपुरा" , 570, false));
        districts.add(new District("TR_SP", "Sepahijala,Tripura" ,
                "सेपाहिजाला,त्रिपुरा" ,  571, false));
        districts.add(new District("TR_ST", "South Tripura,Tripura" ,
                "दक्षिण त्रिपुरा,त्रिपुरा" , 572, false));
        districts.add(new District("TR_UK", "Unokoti,Tripura" ,
                "उकोकोट,त्रिपुरा" ,  573, false));
        districts.add(new District("TR_WT", "West Tripura,Tripura" ,
                "पश्चिम त्रिपुरा,त्रिपुरा" , 574, false));
        // Uttar Pradesh is the largest block: 75 rows from Agra to Varanasi, integers 575 to 649.
        // A query of "uttar pradesh" keeps all of them. The shorter "uttar" also pulls in Uttara
        // Kannada, every Uttarakhand row and Uttar Dinajpur, since it is a plain substring.
        districts.add(new District("UP_AG", "Agra,Uttar Pradesh" ,
                "आगरा,उत्तर प्रदेश" , 575, false));
        districts.add(new District("UP_AL", "Aligarh,Uttar Pradesh" ,
                "अलीगढ़,उत्तर प्रदेश" , 576, false));
        districts.add(new District("UP_AH", "Allahabad,Uttar Pradesh" ,
                "इलाहाबाद,उत्तर प्रदेश" , 577, false));
        districts.add(new District("UP_AN", "Ambedkar Nagar,Uttar Pradesh" ,
                "अंबेडकरनगर,उत्तर प्रदेश" , 578, false));
        districts.add(new District("UP_CS", "Amethi,Uttar Pradesh" ,
                "अमेठी,उत्तर प्रदेश" , 579, false));
        districts.add(new District("UP_JP", "Amroha,Uttar Pradesh" ,
                "अमरोहा,उत्तर प्रदेश" , 580, false));
        districts.add(new District("UP_AU", "Auraiya,Uttar Pradesh" ,
                "औरैया,उत्तर प्रदेश" , 581, false));
        districts.add(new District("UP_AZ", "Azamgarh,Uttar Pradesh" ,
                "आजमगढ़,उत्तर प्रदेश" , 582, false));
        districts.add(new District("UP_BG", "Bagpat,Uttar Pradesh" ,
                "बागपत,उत्तर प्रदेश" , 583, false));
        districts.add(new District("UP_BA", "Bahraich,Uttar Pradesh" ,
                "बहराइच,उत्तर प्रदेश" , 584, false));
        districts.add(new District("UP_BL", "Ballia,Uttar Pradesh" ,
                "बलिया,उत्तर प्रदेश" , 585, false));
        districts.add(new District("UP_BP", "Balrampur,Uttar Pradesh" ,
                "बलरामपुर,उत्तर प्रदेश" , 586, false));
        districts.add(new District("UP_BN", "Banda,Uttar Pradesh" ,
                "बांदा,उत्तर प्रदेश" , 587, false));
        districts.add(new District("UP_BB", "Barabanki,Uttar Pradesh" ,
                "बाराबंकी,उत्तर प्रदेश" , 588, false));
        districts.add(new District("UP_BR", "Bareilly,Uttar Pradesh" ,
                "बरेली,उत्तर प्रदेश" , 589, false));
        districts.add(new District("UP_BS", "Basti,Uttar Pradesh" ,
                "बस्ती,उत्तर प्रदेश" , 590, false));
        districts.add(new District("UP_BH", "Bhadohi,Uttar Pradesh" ,
                "भदोही,उत्तर प्रदेश" , 591, false));
        districts.add(new District("UP_BI", "Bijnor,Uttar Pradesh" ,
                "बिजनौर,उत्तर प्रदेश" , 592, false));
        districts.add(new District("UP_BD", "Budaun,Uttar Pradesh" ,
                "बदायूं,उत्तर प्रदेश" , 593, false));
        districts.add(new District("UP_BU", "Bulandshahr,Uttar Pradesh" ,
                "बुलंदशहर,उत्तर प्रदेश" , 594, false));
        districts.add(new District("UP_CD", "Chandauli,Uttar Pradesh" ,
                "चंदौली,उत्तर प्रदेश" , 595, false));
        districts.add(new District("UP_CT", "Chitrakoot,Uttar Pradesh" ,
                "चित्रकूट,उत्तर प्रदेश" , 596, false));
        districts.add(new District("UP_DE", "Deoria,Uttar Pradesh" ,
                "देवरिया,उत्तर प्रदेश" , 597, false));
        districts.add(new District("UP_ET", "Etah,Uttar Pradesh" ,
                "एटा,उत्तर प्रदेश" ,  598, false));
        districts.add(new District("UP_EW", "Etawah,Uttar Pradesh" ,
                "इटावा,उत्तर प्रदेश" ,  599, false));
        districts.add(new District("UP_FZ", "Faizabad,Uttar Pradesh" ,
                "फैजाबाद,उत्तर प्रदेश" , 600, false));
        districts.add(new District("UP_FR", "Farrukhabad,Uttar Pradesh" ,
                "फर्रुखाबाद,उत्तर प्रदेश" ,  601, false));
        districts.add(new District("UP_FT", "Fatehpur,Uttar Pradesh" ,
                "फतेहपुर,उत्तर प्रदेश" ,  602, false));
        districts.add(new District("UP_FI", "Firozabad,Uttar Pradesh" ,
                "फिरोजाबाद,उत्तर प्रदेश" ,  603, false));
        districts.add(new District("UP_GB", "Gautam Buddh Nagar,Uttar Pradesh" ,
                "गौतम बौद्ध नगर,उत्तर प्रदेश" ,  604, false));
        districts.add(new District("UP_GZ", "Ghaziabad,Uttar Pradesh" ,
                "गाज़ियाबाद,उत्तर प्रदेश" ,  605, false));
        districts.add(new District("UP_GP", "Ghazipur,Uttar Pradesh" ,
                "गाजीपुर,उत्तर प्रदेश" ,  606, false));
        districts.add(new District("UP_GN", "Gonda,Uttar Pradesh" ,
                "गोंडा,उत्तर प्रदेश" , 607, false));
        districts.add(new District("UP_GR", "Gorakhpur,Uttar Pradesh" ,
                "गोरखपुर,उत्तर प्रदेश" ,  608, false));
        // Hamirpur also exists under Himachal Pradesh. Both rows appear for its query, the
        // Himachal Pradesh one first.
        districts.add(new District("UP_HM", "Hamirpur,Uttar Pradesh" ,
                "हमीरपुर,उत्तर प्रदेश" ,  609, false));
        districts.add(new District("UP_PN", "Hapur,Uttar Pradesh" ,
                "हापुड़,उत्तर प्रदेश" , 610, false));
        districts.add(new District("UP_HR", "Hardoi,Uttar Pradesh" ,
                "हरदोई,उत्तर प्रदेश" ,  611, false));
        districts.add(new District("UP_HT", "Hathras,Uttar Pradesh" ,
                "हाथरस,उत्तर प्रदेश" ,  612, false));
        districts.add(new District("UP_JL", "Jalaun,Uttar Pradesh" ,
                "जालौन,उत्तर प्रदेश" , 613, false));
        districts.add(new District("UP_JU", "Jaunpur,Uttar Pradesh" ,
                "जौनपुर,उत्तर प्रदेश" , 614, false));
        districts.add(new District("UP_JH", "Jhansi,Uttar Pradesh" ,
                "झांसी,उत्तर प्रदेश" , 615, false));
        districts.add(new District("UP_KJ", "Kannauj,Uttar Pradesh" ,
                "कन्नौज,उत्तर प्रदेश" ,  616, false));
        districts.add(new District("UP_KD", "Kanpur Dehat,Uttar Pradesh" ,
                "कानपुर देहात,उत्तर प्रदेश" , 617, false));
        districts.add(new District("UP_KN", "Kanpur Nagar,Uttar Pradesh" ,
                "कानपुर नगर,उत्तर प्रदेश" ,  618, false));
        districts.add(new District("UP_KR", "Kasganj,Uttar Pradesh" ,
                "कासगंज,उत्तर प्रदेश" ,  619, false));
        districts.add(new District("UP_KS", "Kaushambi,Uttar Pradesh" ,
                "कौशाम्बी,उत्तर प्रदेश" ,  620, false));
        districts.add(new District("UP_KU", "Kushinagar,Uttar Pradesh" ,
                "कुशीनगर,उत्तर प्रदेश" ,  621, false));
        districts.add(new District("UP_LK", "Lakhimpur Kheri,Uttar Pradesh" ,
                "लखीमपुर खीरी,उत्तर प्रदेश" , 622, false));
        districts.add(new District("UP_LA", "Lalitpur,Uttar Pradesh" ,
                "ललितपुर,उत्तर प्रदेश" ,  623, false));
        districts.add(new District("UP_LU", "Lucknow,Uttar Pradesh" ,
                "लखनऊ,उत्तर प्रदेश" , 624, false));
        districts.add(new District("UP_MG", "Maharajganj,Uttar Pradesh" ,
                "महाराजगंज,उत्तर प्रदेश" ,  625, false));
        districts.add(new District("UP_MH", "Mahoba,Uttar Pradesh" ,
                "महोबा,उत्तर प्रदेश" ,  626, false));
        districts.add(new District("UP_MP", "Mainpuri,Uttar Pradesh" ,
                "मैनपुरी,उत्तर प्रदेश" , 627, false));
        districts.add(new District("UP_MT", "Mathura,Uttar Pradesh" ,
                "मथुरा,उत्तर प्रदेश" ,  628, false));
        districts.add(new District("UP_MB", "Mau,Uttar Pradesh" ,
                "मऊ,उत्तर प्रदेश" , 629, false));
        districts.add(new District("UP_ME", "Meerut,Uttar Pradesh" ,
                "मेरठ,उत्तर प्रदेश" ,  630, false));
        districts.add(new District("UP_MI", "Mirzapur,Uttar Pradesh" ,
                "मिर्जापुर,उत्तर प्रदेश" , 631, false));
        districts.add(new District("UP_MO", "Moradabad,Uttar Pradesh" ,
                "मुरादाबाद,उत्तर प्रदेश" ,  632, false));
        districts.add(new District("UP_MU", "Muzaffarnagar,Uttar Pradesh" ,
                "मुजफ्फरनगर,उत्तर प्रदेश" ,  633, false));
        districts.add(new District("UP_PI", "Pilibhit,Uttar Pradesh" ,
                "पीलीभीत,उत्तर प्रदेश" ,  634, false));
        districts.add(new District("UP_PR", "Pratapgarh,Uttar Pradesh" ,
                "प्रतापगढ़,उत्तर प्रदेश" , 635, false));
        districts.add(new District("UP_RB", "Raebareli,Uttar Pradesh" ,
                "रायबरेली,उत्तर प्रदेश" , 636, false));
        districts.add(new District("UP_RA", "Rampur,Uttar Pradesh" ,
                "रामपुर,उत्तर प्रदेश" ,  637, false));
        districts.add(new District("UP_SA", "Saharanpur,Uttar Pradesh" ,
                "सहारनपुर,उत्तर प्रदेश" ,  638, false));
        districts.add(new District("UP_SM", "Sambhal,Uttar Pradesh" ,
                "संभल,उत्तर प्रदेश" , 639, false));
        districts.add(new District("UP_SK", "Sant Kabir Nagar,Uttar Pradesh" ,
                "संत कबीर नगर,उत्तर प्रदेश" ,  640, false));
        districts.add(new District("UP_SJ", "Shahjahanpur,Uttar Pradesh" ,
                "शाहजहांपुर,उत्तर प्रदेश" ,  641, false));
        districts.add(new District("UP_SH", "Shamli,Uttar Pradesh" ,
                "शामली,उत्तर प्रदेश" ,  642, false));
        districts.add(new District("UP_SV", "Shravasti,Uttar Pradesh" ,
                "श्रावस्ती,उत्तर प्रदेश" , 643, false));
        districts.add(new District("UP_SN", "Siddharthnagar,Uttar Pradesh" ,
                "सिद्धार्थनगर,उत्तर प्रदेश" ,  644, false));
        districts.add(new District("UP_SI", "Sitapur,Uttar Pradesh" ,
                "सीतापुर,उत्तर प्रदेश" ,  645, false));
        districts.add(new District("UP_SO", "Sonbhadra,Uttar Pradesh" ,
                "सोनभद्र,उत्तर प्रदेश" , 646, false));
        districts.add(new District("UP_SU", "Sultanpur,Uttar Pradesh" ,
                "सुल्तानपुर,उत्तर प्रदेश" , 647, false));
        districts.add(new District("UP_UN", "Unnao,Uttar Pradesh" ,
                "उन्नाव,उत्तर प्रदेश" ,  648, false));
        districts.add(new District("UP_VA", "Varanasi,Uttar Pradesh" ,
                "वाराणसी,उत्तर प्रदेश" , 649, false));
        // Uttarakhand begins here. Its English state text starts with "Uttar", so these rows also
        // appear for short queries aimed at Uttar Pradesh.
        districts.add(new District("UK_AL", "Almora,Uttarakhand" ,
                "अल्मोड़ा,उत्तराखण्ड" ,  650, false));
        districts.add(new District("UK_BA", "Bageshwar,Uttarakhand" ,
                "बागेश्वर,उत्तराखण्ड" ,  651, false));
        districts.add(new District("UK_CL", "Chamoli,Uttarakhand" ,
                "चमोली,उत्तराखण्ड" , 652, false));
        districts.add(new District("UK_CP", "Champawat,Uttarakhand" ,
                "चम्पावत,उत्तराखण्ड" ,  653, false));
        districts.add(new District("UK_DD", "Dehradun,Uttarakhand" ,
                "देहरादून,उत्तराखण्ड" ,  654, false));
        districts.add(new District("UK_HA", "Haridwar,Uttarakhand" ,
                "हरिद्वार,उत्तराखण्ड" ,  655, false));
        districts.add(new District("UK_NA", "Nainital,Uttarakhand" ,
                "नैनीताल,उत्तराखण्ड" , 656, false));
        districts.add(new District("UK_PG", "Pauri Garhwal,Uttarakhand" ,
                "पौड़ी गढ़वाल,उत्तराखण्ड" ,  657, false));
        districts.add(new District("UK_PI", "Pithoragarh,Uttarakhand" ,
                "पिथोरागढ़,उत्तराखण्ड" ,  658, false));
        districts.add(new District("UK_RP", "Rudraprayag,Uttarakhand" ,
                "रुद्रप्रयाग,उत्तराखण्ड" ,  659, false));
        districts.add(new District("UK_TG", "Tehri Garhwal,Uttarakhand" ,
                "टिहरी गढ़वाल,उत्तराखण्ड" ,  660, false));
        districts.add(new District("UK_US", "Udham Singh Nagar,Uttarakhand" ,
                "उधम सिंह नगर,उत्तराखण्ड" , 661, false));
        districts.add(new District("UK_UT", "Uttarkashi,Uttarakhand" ,
                "उत्तरकाशी,उत्तराखण्ड" ,  662, false));
        // West Bengal ends the table. Because the state is part of each searched string, "west"
        // matches every West Bengal row, as well as districts in other states whose names contain
        // West.
        districts.add(new District("WB_AD", "Alipurduar,West Bengal" ,
                "अलीपुरद्वार,पश्चिम बंगाल" , 663, false));
        districts.add(new District("WB_BN", "Bankura,West Bengal" ,
                "बांकुड़ा,पश्चिम बंगाल" , 664, false));
        districts.add(new District("WB_PB", "Paschim Bardhaman,West Bengal" ,
                "पस्चिम बर्धमान,पश्चिम बंगाल" , 665, false));
        districts.add(new District("WB_BR", "Purba Bardhaman,West Bengal" ,
                "पुरबा बर्धमान,पश्चिम बंगाल" ,  666, false));
        districts.add(new District("WB_BI", "Birbhum,West Bengal" ,
                "बीरभूम,पश्चिम बंगाल" , 667, false));
        districts.add(new District("WB_KB", "Cooch Behar,West Bengal" ,
                "कूच बिहार,पश्चिम बंगाल" ,  668, false));
        districts.add(new District("WB_DD", "Dakshin Dinajpur,West Bengal" ,
                "दक्षिण दिनाजपुर,पश्चिम बंगाल" , 669, false));
        districts.add(new District("WB_DA", "Darjeeling,West Bengal" ,
                "दार्जिलिंग,पश्चिम बंगाल" , 670, false));
        districts.add(new District("WB_HG", "Hooghly,West Bengal" ,
                "हुगली,पश्चिम बंगाल" ,  671, false));
        districts.add(new District("WB_HR", "Howrah,West Bengal" ,
                "हावड़ा,पश्चिम बंगाल" ,  672, false));
        districts.add(new District("WB_JA", "Jalpaiguri,West Bengal" ,
                "जलपाईगुड़ी,पश्चिम बंगाल" , 673, false));
        districts.add(new District("WB_JH", "Jhargram,West Bengal" ,
                "झारग्राम,पश्चिम बंगाल" , 674, false));
        districts.add(new District("WB_KA", "Kalimpong,West Bengal" ,
                "कलिम्पोंग,पश्चिम बंगाल" , 675, false));
        districts.add(new District("WB_KO", "Kolkata,West Bengal" ,
                "कोलकाता,पश्चिम बंगाल" , 676, false));
        districts.add(new District("WB_MA", "Maldah,West Bengal" ,
                "मालदा,पश्चिम बंगाल" , 677, false));
        districts.add(new District("WB_MSD", "Murshidabad,West Bengal" ,
                "मुर्शिदाबाद,पश्चिम बंगाल" ,  678, false));
        districts.add(new District("WB_NA", "Nadia,West Bengal" ,
                "नादिया,पश्चिम बंगाल" ,  679, false));
        // The only digits in the table are the 24 in the two Parganas rows, written as ASCII
        // digits in both texts. A query of "24" keeps exactly these two rows.
        districts.add(new District("WB_PN", "North 24 Parganas,West Bengal" ,
                "उत्तर 24 परगना,पश्चिम बंगाल" , 680, false));
        districts.add(new District("WB_PM", "Paschim Medinipur,West Bengal" ,
                "पासीम मेदिनीपुर,पश्चिम बंगाल" , 681, false));
        districts.add(new District("WB_PR", "Purba Medinipur,West Bengal" ,
                "पूर्बा मेदिनीपुर,पश्चिम बंगाल" , 682, false));
        districts.add(new District("WB_PU", "Purulia,West Bengal" ,
                "पुरुलिया,पश्चिम बंगाल" , 683, false));
        districts.add(new District("WB_PS", "South 24 Parganas,West Bengal" ,
                "दक्षिण 24 परगना,पश्चिम बंगाल" ,  684, false));
        // The last row gives the table its 685 entries. The integer argument equals the row's
        // one-based position in insertion order.
        districts.add(new District("WB_UD", "Uttar Dinajpur,West Bengal" ,
                "उत्तर दिनाजपुर,पश्चिम बंगाल" , 685, false));
        // The list is handed over only after every row is added, so RecyclerView gets one refresh
        // with the full table.
        setDistricts(districts);
    }

    /**
     * Replaces both the full and visible lists with lst, discarding any active filter, then
     * refreshes the whole view. A null or empty list is ignored entirely: the previous rows stay
     * and no refresh happens, so this method cannot clear the list.
     */
    public void setDistricts(List<District> lst) {
        // Null and size zero take the same path. The && short-circuits, so size() is never called
        // on null.
        if (lst != null && lst.size() > 0) {
            // The caller's list is stored directly, and items and filteredItems become the same
            // object. This works because filter builds new lists instead of changing this one.
            // However, any change the caller later makes to lst shows up in the adapter without a
            // refresh.
            this.items = lst;
            this.filteredItems = lst;

            // A full refresh is used because the row count and every row may have changed, and no
            // per-item change information is kept.
            notifyDataSetChanged();
        }
    }

    /**
     * Fills a recycled holder with the Hindi text of the District at this position in the visible
     * list. The cast holds because onCreateViewHolder is the only place holders are made, and it
     * returns CardViewHolder. The English name is never displayed; it serves only the filter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView, bounded by getItemCount, which reads the same
        // filteredItems. This get stays in range as long as every list replacement is followed by
        // a notify.
        District district = filteredItems.get(position);
        ((CardViewHolder) holder).setText(district.nameHindi);
    }

    // Case-insensitive literal match against the English or the Hindi name.
    public void filter(CharSequence subString) {
        // An empty CharSequence is valid and resets the list. A null one is not accepted and
        // throws NullPointerException here.
        String subStringString = subString.toString();

        // An empty query shows everything by pointing back at items, not by copying it, so
        // getItemCount returns to the full size: 685 after populateDistricts. Whitespace is not
        // empty: " " is searched literally and keeps only rows with a space in either text.
        if (subStringString.length() == 0)
            filteredItems = items;
        else {
            // A fresh list is built on every non-empty query, so the previous result is never
            // reused. Going from "go" to "goa" scans all items again rather than the earlier
            // matches.
            List<District> filteredList = new ArrayList<>();

            // Iterating items in order keeps matches in insertion order, so the filtered list is
            // always a subsequence of the full one.
            for (District district : items) {
                // Pattern.quote makes every query character literal, and find() looks for that run
                // anywhere in the text, which gives a substring test. CASE_INSENSITIVE folds ASCII
                // letters only. The pattern is compiled again for each district and each of its
                // two texts: 1370 compilations per call over 685 rows.
                boolean matchesName = Pattern.compile(Pattern.quote(subStringString), Pattern.CASE_INSENSITIVE).matcher(district.name).find();
                // The same literal, case-insensitive test against the Hindi text. Devanagari has
                // no letter case, so for those characters this is an exact match, while Latin
                // letters or digits inside the Hindi text are folded or matched as in English.
                boolean matchesHindiName = Pattern.compile(Pattern.quote(subStringString), Pattern.CASE_INSENSITIVE).matcher(district.nameHindi).find();

                // A row is kept if either text matches, so one query serves both scripts. A row
                // that matches in both is still added once.
                if (matchesHindiName || matchesName) {
                    filteredList.add(district);
                }
            }
            // Replacing the list rather than editing it means filtering never alters items, so an
            // empty query can always restore the full set.
            filteredItems = filteredList;
        }

        // Both branches end in one full refresh, so getItemCount and onBindViewHolder read the new
        // visible list. It runs even when the result has the same rows as before.
        notifyDataSetChanged();
    }
}
