/*
 * Maps a search response where hits.hits lists entries whose _source holds similar_terms, naming
 * every JSON key with @SerializedName.
 */
package io.raltanor.stackademia.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionModel {

    @SerializedName("hits")
    public Hits hits;

    public class Hits {

        @SerializedName("hits")
        public List<_Hits> hits;

    }

    public class _Hits {

        @SerializedName("_source")
        public Source _source;

    }

    public class Source {

        @SerializedName("similar_terms")
        public List<String> similar_terms;

    }

}
