package com.fenvetra.stanfordnlp;

import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.trees.Tree;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

// class to run the Stanford NLP parser and extract a bunch of components of
// the labeled trees that the parser produces; each tree is flattened into
// arrays in breadth-first order, with the first element representing the root.
// Child indexes are 1-based positions in that same breadth-first order.
public class StanfordNLPPOSWrapper {
  private List<Tree> treeList;
  private List<int[][]> childIndexes;
  private List<String[]> labels;
  private List<double[]> scores;

  // constructor used to fill in all the parse data
  public StanfordNLPPOSWrapper(LexicalizedParser parser, final String[][] sentenceTokens) {
    List<List<Word>> sentences = new ArrayList<>();

    // wrap the token strings of each sentence as words before parsing them
    for (int i = 0; i < sentenceTokens.length; i++) {
      final String[] inputTokens = sentenceTokens[i];
      final List<Word> sentence = new ArrayList<>();
      for (int j = 0; j < inputTokens.length; j++) {
        sentence.add(new Word(inputTokens[j]));
      }
      sentences.add(sentence);
    }

    // get the parse structure of data
    this.treeList = parser.parseMultiple(sentences);

    // extract a variety of pieces of information in respect to nodes
    this.childIndexes = new ArrayList<>();
    this.labels = new ArrayList<>();
    this.scores = new ArrayList<>();

    // use breadth first search to pick up associated data from each tree node;
    // since nodes are numbered in the order they are enqueued, a running
    // counter gives the position each child will have in the output arrays
    for (int i = 0; i < treeList.size(); i++) {
      final Tree tree = treeList.get(i);
      final Queue<Tree> q = new LinkedList<>();
      q.offer(tree);
      // The root takes position 1, so the counter starts there. Each enqueued child gets the next
      // position because nodes leave the queue in the order they entered.
      int lastSeenIndex = 1;
      final List<int[]> directChildIndex = new ArrayList<>();
      final List<String> nodeLabels = new ArrayList<>();
      final List<Double> nodeScores = new ArrayList<>();
      while (!q.isEmpty()) {
        final Tree node = q.poll();

        // add indexes of the direct (next generation) children
        final int numChildren = node.numChildren();
        // A leaf keeps an empty array rather than null, so every node has exactly one entry.
        final int[] childIndex = new int[numChildren];
        if (numChildren > 0) {
          for (int c = 0; c < numChildren; c++) {
            q.offer(node.getChild(c));
            lastSeenIndex++;
            // For a root with two children, the root gets [2, 3] and the first child's own
            // children start at 4.
            childIndex[c] = lastSeenIndex;
          }
        }
        directChildIndex.add(childIndex);

        // add label and score data for each node
        final String nodeLabel = node.label().value();
        nodeLabels.add(nodeLabel);
        final double nodeScore = node.score();
        nodeScores.add(nodeScore);
      }
      // Each tree adds one entry to each of the three lists, so the same index selects the same
      // tree and, within it, the same node position.
      childIndexes.add(directChildIndex.toArray(new int[directChildIndex.size()][]));
      labels.add(nodeLabels.toArray(new String[nodeLabels.size()]));
      scores.add(nodeScores.stream().mapToDouble(Double::doubleValue).toArray());
    }
  }

  // the following three routines simply return various bits extracted from
  // the trees according to the documented behavior above
  public int[][][] getChildIndexes() {
    // A new outer array is built on each call, but the per-tree arrays inside it are shared with
    // this object.
    return childIndexes.toArray(new int[0][][]);
  }

  public String[][] getLabels() {
    return labels.toArray(new String[0][]);
  }

  public double[][] getScores() {
    return scores.toArray(new double[0][]);
  }
}
