/*
 * Checks the tokenizer wrapper on several inputs at once. Each input gets one row, an empty input
 * gives an empty row, and each token has four strings and a start and end offset.
 */
package com.fenvetra.stanfordnlp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.stanford.nlp.process.CoreLabelTokenFactory;
import org.junit.Test;

public class StanfordNLPWrapperTest {
    private static StanfordNLPWrapper tokenize(String... strings) {
        return new StanfordNLPWrapper(new CoreLabelTokenFactory(), strings, "invertible=true");
    }

    @Test
    public void tokenizesEachInputIntoItsOwnRow() {
        StanfordNLPWrapper wrapper = tokenize("Add ½ cup.", "");
        assertEquals(2, wrapper.getTokensLength());
        // normalized, raw, before, after: the normalized form of ½ differs from its raw text
        assertArrayEquals(
                new String[][][] {
                        {{"Add", "Add", "", " "}, {"1/2", "½", " ", " "}, {"cup", "cup", " ", ""},
                                {".", ".", "", ""}},
                        {}},
                wrapper.getNormalizedRawBeforeAfterTokens());
        // Offsets restart at 0 for each input and exclude the end, so "cup" covers 6 to 9 and "."
        // covers 9 to 10.
        assertArrayEquals(
                new Integer[][][] {{{0, 3}, {4, 5}, {6, 9}, {9, 10}}, {}},
                wrapper.getPositions());
    }

    @Test
    public void positionsCountCharsFromTheStartOfEachInput() {
        // The emoji counts as two UTF-16 chars, so "ok" spans 3 to 5, and in the second input the
        // leading space puts "a" at 1.
        assertArrayEquals(
                new Integer[][][] {{{0, 2}, {3, 5}}, {{1, 2}}},
                tokenize("😀 ok", " a").getPositions());
    }
}
