/*
 * Tokenizes each input string up front with the Stanford PTB tokenizer and keeps one token list
 * per string. The getters then turn those lists into nested arrays: the outer index is the input
 * string and the inner index is the token, holding either character offsets or four text forms.
 * All tokenizing happens in the constructor, so the getters only read stored results.
 */
package com.fenvetra.stanfordnlp;

import edu.stanford.nlp.ling.CoreLabel;
import edu.stanford.nlp.process.CoreLabelTokenFactory;
import edu.stanford.nlp.process.PTBTokenizer;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class StanfordNLPWrapper {
    private List<List<CoreLabel>> tokens = new ArrayList<>();

    public StanfordNLPWrapper(
            CoreLabelTokenFactory factory,
            String[] strings,
            String options) {
        // Each string gets its own tokenizer, so offsets restart at zero for every string.
        for (int i = 0; i < strings.length; i++) {
            PTBTokenizer<CoreLabel> ptbtkzr =
                    new PTBTokenizer<>(
                            new StringReader(strings[i]),
                            factory,
                            options);
            tokens.add(ptbtkzr.tokenize());
        }
    }

    /**
     * Counts input strings, not tokens.
     */
    public int getTokensLength() {
        return this.tokens.size();
    }

    /**
     * Each token becomes a {begin, end} pair; for example, "Hi there" gives {{0,2},{3,8}}.
     */
    public Integer[][][] getPositions() {
        Integer[][][] output = new Integer[this.tokens.size()][][];
        for (int i = 0; i < this.tokens.size(); i++) {
            List<CoreLabel> row = this.tokens.get(i);
            ArrayList<Integer[]> outputRow = new ArrayList<>();
            for(int j = 0; j < row.size(); j++) {
                CoreLabel token = row.get(j);
                outputRow.add(
                        new Integer[] {
                                token.beginPosition(),
                                token.endPosition()
                        });
            }
            output[i] = outputRow.toArray(new Integer[0][]);
        }

        return output;
    }

    /**
     * For each token, gives the normalized value, the original text, and the whitespace before and
     * after it, in that order.
     */
    public String[][][] getNormalizedRawBeforeAfterTokens() {
        String[][][] output = new String[this.tokens.size()][][];
        for (int i = 0; i < this.tokens.size(); i++) {
            List<CoreLabel> row = this.tokens.get(i);
            ArrayList<String[]> outputRow = new ArrayList<>();
            for(int j = 0; j < row.size(); j++) {
                CoreLabel token = row.get(j);
                outputRow.add(
                        new String[] {
                                token.value(),
                                token.originalText(),
                                token.before(),
                                token.after()
                        });
            }
            output[i] = outputRow.toArray(new String[0][]);
        }

        return output;
    }
}
