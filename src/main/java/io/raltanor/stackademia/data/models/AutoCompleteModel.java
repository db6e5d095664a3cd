/*
 * Describes a nested autocomplete response: suggest holds word_suggest entries, each with text,
 * offset and length as strings and a list of scored options, whose _source carries similar_terms.
 */
package io.raltanor.stackademia.data.models;

import java.util.List;

public class AutoCompleteModel {

        public Suggest suggest;

        public class Suggest {

            public List<WordSuggest> word_suggest;

        }

        public class WordSuggest {

            public String text;
            public String offset;
            public String length;
            public List<Options> options;

        }

        public class Options {

            public String text;
            public int _score;
            public String _index;
            public String _type;
            public String _id;
            public Source _source;

        }

        public class Source {

            public List<String> similar_terms;

        }

    }
