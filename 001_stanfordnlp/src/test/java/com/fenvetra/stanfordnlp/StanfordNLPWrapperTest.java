/*
 * Checks how the tokenizer wrapper handles several inputs at once. Each input gets its own row,
 * even when it is empty, and each token carries four strings and a start and end offset.
 */
package com.fenvetra.stanfordnlp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.stanford.nlp.process.CoreLabelTokenFactory;
import org.junit.Test;

public class StanfordNLPWrapperTest {
  private static StanfordNLPWrapper tokenize(String... inputs) {
    return new StanfordNLPWrapper(new CoreLabelTokenFactory(), inputs, "invertible=true");
  }

  @Test
  public void tokenizesEachInputIntoItsOwnRow() {
    final StanfordNLPWrapper wrapper = tokenize("Add ½ cup.", "");
    assertEquals(2, wrapper.getTokensLength());
    // normalized, raw, before, after: the normalized form of ½ differs from its raw text
    assertArrayEquals(new String[][][]{
        {{"Add", "Add", "", " "}, {"1/2", "½", " ", " "}, {"cup", "cup", " ", ""}, {".", ".", "", ""}},
        {}}, wrapper.getNormalizedRawBeforeAfterTokens());
    // Offsets restart at 0 for each input and exclude the end, so "½" spans 4 to 5.
    assertArrayEquals(new Integer[][][]{{{0, 3}, {4, 5}, {6, 9}, {9, 10}}, {}},
        wrapper.getPositions());
  }

  @Test
  public void positionsCountCodepointsFromTheStartOfEachInput() {
    // The emoji is one codepoint, so "ok" starts at 2, and the leading space moves "a" to 1.
    assertArrayEquals(new Integer[][][]{{{0, 1}, {2, 4}}, {{1, 2}}},
        tokenize("😀 ok", " a").getPositions());
  }
}
