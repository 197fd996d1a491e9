/*
 * Gson-mapped district record holding an index, English and Hindi names, a rank and a
 * language-switch flag, filled either from JSON or through the all-fields constructor.
 */
package app.model.district;

import com.google.gson.annotations.SerializedName;

public class District {
    @SerializedName("idx")
    public String index;

    @SerializedName("name")
    public String name;

    @SerializedName("name_hindi")
    public String nameHindi;

    /**
     * Rank and switchLanguage are boxed types, so they stay null when the JSON leaves them out.
     */
    @SerializedName("rank")
    public Integer rank;

    @SerializedName("switch_language")
    public Boolean switchLanguage;

    public District(final String index, final String name, final String nameHindi, final Integer rank, final Boolean switchLanguage) {
        this.index = index;
        this.name = name;
        this.nameHindi = nameHindi;
        this.rank = rank;
        this.switchLanguage = switchLanguage;
    }
}
