// Stand-in for BlurView's blur algorithm type (not served by Maven).
package eightbitlab.com.blurview

interface BlurAlgorithm
